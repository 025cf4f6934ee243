/*
 * Creates one key binding with GLFW key H as its default under the heartstorm category. It stores
 * the binding in a static field that the tick handler polls.
 */
package org.PelveTia.heartstorm.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class HeartstormKeyBindings {
	/**
	 * Null until register runs. HeartstormClient calls register before it sets up the tick
	 * callback that reads this field.
	 */
	public static class_304 configKey;

	public static void register() {
		configKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.heartstorm.config",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_H,
				"category.heartstorm"
		));
	}
}
