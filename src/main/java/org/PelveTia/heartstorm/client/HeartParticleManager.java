/*
 * Keeps every live particle in one list shared through INSTANCE. spawnExplosion adds particleCount
 * particles at a point. tick advances each one and removes those whose life ended, and render
 * draws the rest. particleCount is a static setting that the key handler in HeartstormClient
 * changes.
 */
package org.PelveTia.heartstorm.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class HeartParticleManager {
	public static final HeartParticleManager INSTANCE = new HeartParticleManager();
	private final List<HeartParticle> particles = new ArrayList<>();
	private final Random random = new Random();
	public static int particleCount = 8;

	public void tick() {
		particles.removeIf(p -> !p.tick());
	}

	public void render(class_332 context) {
		if (particles.isEmpty()) return;
		particles.forEach(p -> p.render(context));
	}

	public void spawnExplosion(int x, int y, int color) {
		for (int i = 0; i < particleCount; i++) {
			particles.add(new HeartParticle(x, y, color, random));
		}
	}
}
