// Stand-in for Minecraft's DrawContext: prints each fill instead of drawing it.
package net.minecraft;

public class class_332 {
	private final class_4587 matrices = new class_4587();

	public class_4587 method_51448() {
		return matrices;
	}

	/**
	 * Prints only; the game also swaps reversed corners.
	 */
	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		System.out.printf("fill %d %d %d %d #%08X z=%s%n", x1, y1, x2, y2, color, matrices.z);
	}
}
