// Stand-in for Minecraft's ClientWorld: prints each particle instead of showing it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 {
	public final List<class_742> players = new ArrayList<>();

	public List<class_742> method_18456() {
		return players;
	}

	/**
	 * Prints only; velocity is ignored and nothing is spawned.
	 */
	public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
		System.out.printf("particle %s at %.2f %.2f %.2f%n", effect, x, y, z);
	}
}
