// Stand-in for Minecraft's DustParticleEffect.
package net.minecraft;

import org.joml.Vector3f;

public class class_2390 implements class_2394 {
	private final String text;

	public class_2390(Vector3f color, float scale) {
		text = "dust " + color.x + " " + color.y + " " + color.z + " " + scale;
	}

	@Override
	public String toString() {
		return text;
	}
}
