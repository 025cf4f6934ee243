// Stand-in game client: does Fabric Loader's, Mixin's and the game's part, played from typed commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_742;

import org.PelveTia.heartstorm.Heartstorm;
import org.PelveTia.heartstorm.client.HeartstormClient;
import org.PelveTia.heartstorm.client.HeartstormDataGenerator;
import org.PelveTia.heartstorm.mixin.HeartstormHudMixin;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Main {
	/**
	 * Here main drives everything from typed lines on standard input and quits when they end,
	 * while the game's Main parses launch options and starts the real client.
	 */
	public static void main(String[] args) throws Exception {
		new Heartstorm().onInitialize();
		if (args.length > 0 && args[0].equals("--datagen")) {
			FabricDataGenerator generator = new FabricDataGenerator();
			new HeartstormDataGenerator().onInitializeDataGenerator(generator);
			generator.packs.forEach(pack -> System.out.println("data pack with " + pack.providers.size() + " providers"));
			return;
		}
		new HeartstormClient().onInitializeClient();
		class_304.ALL.forEach(key -> System.out.println("key binding " + key.translationKey + " (" + key.category + ") on key " + key.code));

		class_310 client = new class_310();
		// Mixin would merge these handlers into InGameHud and fill the shadowed client; here an
		// anonymous subclass gets the client by reflection, and its handlers are called directly.
		HeartstormHudMixin hud = new HeartstormHudMixin() {};
		Field clientField = HeartstormHudMixin.class.getDeclaredField("field_2035");
		clientField.setAccessible(true);
		clientField.set(hud, client);
		Method renderRedTint = HeartstormHudMixin.class.getDeclaredMethod("renderRedTint", class_332.class, float.class, CallbackInfo.class);
		Method renderParticles = HeartstormHudMixin.class.getDeclaredMethod("renderParticles", class_332.class, float.class, CallbackInfo.class);
		Method onTick = HeartstormHudMixin.class.getDeclaredMethod("onTick", CallbackInfo.class);
		for (Method handler : List.of(renderRedTint, renderParticles, onTick)) handler.setAccessible(true);

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			String[] words = line.trim().split("\\s+");
			class_742 player = client.field_1724;
			if (player == null && List.of("health", "absorption", "food", "spectator", "other").contains(words[0])) {
				System.out.println("not in a world: " + line);
				continue;
			}
			try {
				switch (words[0]) {
					case "join" -> {
						client.field_1687 = new class_638();
						client.field_1724 = join(client.field_1687, 20f);
					}
					case "leave" -> {
						client.field_1687 = null;
						client.field_1724 = null;
					}
					case "health" -> player.health = Float.parseFloat(words[1]);
					case "absorption" -> player.absorption = Float.parseFloat(words[1]);
					case "food" -> player.hungerManager.foodLevel = Integer.parseInt(words[1]);
					case "spectator" -> player.spectator = !player.spectator;
					case "other" -> join(client.field_1687, Float.parseFloat(words[1]));
					case "key" -> {
						int code = Character.toUpperCase(words[1].charAt(0));
						for (class_304 key : class_304.ALL) {
							if (key.code == code) key.presses++;
						}
					}
					case "tick" -> {
						for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
							onTick.invoke(hud, new CallbackInfo("method_39191", true));
							if (client.field_1687 != null) client.field_1687.players.forEach(p -> p.field_6012++);
							ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
						}
					}
					case "render" -> {
						class_332 context = new class_332();
						renderRedTint.invoke(hud, context, 0f, new CallbackInfo("method_1753", true));
						renderParticles.invoke(hud, context, 0f, new CallbackInfo("method_1753", true));
					}
					default -> System.out.println("unknown command: " + line);
				}
			} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
				System.out.println("unknown command: " + line);
			}
		}
	}

	// A new player in the world, each at an x position of its own.
	private static class_742 join(class_638 world, float health) {
		class_742 player = new class_742();
		player.world = world;
		player.health = health;
		player.x = world.players.size() * 2;
		world.players.add(player);
		return player;
	}
}
