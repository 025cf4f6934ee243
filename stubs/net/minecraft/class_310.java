// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
	public class_742 field_1724;
	public class_638 field_1687;
	/**
	 * The window is fixed here, while the game's window follows its real size and GUI scale.
	 */
	private final class_1041 window = new class_1041();

	public class_1041 method_22683() {
		return window;
	}
}
