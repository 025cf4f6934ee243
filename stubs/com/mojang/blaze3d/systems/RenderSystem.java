// Stand-in for Minecraft's RenderSystem: keeps the current shader color.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
	public static float[] shaderColor = {1f, 1f, 1f, 1f};

	public static void setShaderColor(float r, float g, float b, float a) {
		shaderColor = new float[] {r, g, b, a};
	}
}
