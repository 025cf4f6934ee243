// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 {
	public int field_6012;
	public boolean spectator;
	public float health = 20f, absorption;
	public double x, y, z;
	public class_638 world;
	public final class_1702 hungerManager = new class_1702();
	private final class_5819 random = new class_5819();

	public boolean method_7325() {
		return spectator;
	}

	public class_1702 method_7344() {
		return hungerManager;
	}

	public float method_6032() {
		return health;
	}

	public float method_6067() {
		return absorption;
	}

	public class_5819 method_6051() {
		return random;
	}

	public class_638 method_37908() {
		return world;
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	/**
	 * Height is fixed at 1.8 here, while the game's player height follows its pose and drops when
	 * sneaking, swimming or sleeping.
	 */
	public float method_17682() {
		return 1.8f;
	}

	public void method_7353(class_2561 text, boolean overlay) {
		System.out.println((overlay ? "actionbar: " : "chat: ") + text);
	}
}
