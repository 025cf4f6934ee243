// Stand-in for Minecraft's KeyBinding: ALL is the game's list of key bindings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
	public static final List<class_304> ALL = new ArrayList<>();
	public final String translationKey, category;
	public final int code;
	public int presses;

	/**
	 * Ignores the type; the game's constructor also registers the binding.
	 */
	public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
		this.translationKey = translationKey;
		this.code = code;
		this.category = category;
	}

	public boolean method_1436() {
		if (presses == 0) return false;
		presses--;
		return true;
	}
}
