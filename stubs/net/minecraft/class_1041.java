// Stand-in for Minecraft's Window: an 854 x 480 window at GUI scale 2.
package net.minecraft;

public class class_1041 {
	/**
	 * Fixed 427 x 240, where the game's window gives its current scaled size.
	 */
	public int method_4486() {
		return 854 / 2;
	}

	public int method_4502() {
		return 480 / 2;
	}
}
