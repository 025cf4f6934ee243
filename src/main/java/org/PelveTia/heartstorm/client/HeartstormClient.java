/*
 * Registers the key binding, then checks it at the end of every client tick to cycle the burst
 * size and report it.
 */
package org.PelveTia.heartstorm.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class HeartstormClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		HeartstormKeyBindings.register();
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// The while loop consumes each queued press, so two presses within one tick advance
			// the setting twice.
			while (HeartstormKeyBindings.configKey.method_1436()) {
				// Cycles 8 → 16 → 32 → 8. Any value of 32 or more resets to 8.
				if (HeartParticleManager.particleCount < 32) {
					HeartParticleManager.particleCount *= 2;
				} else {
					HeartParticleManager.particleCount = 8;
				}
				// The message is skipped when field_1724 is null.
				if (client.field_1724 != null) {
					client.field_1724.method_7353(class_2561.method_43470("§c[Heartstorm] §fЧастиц при взрыве: §6" + HeartParticleManager.particleCount), true);
				}
			}
		});
	}
}
