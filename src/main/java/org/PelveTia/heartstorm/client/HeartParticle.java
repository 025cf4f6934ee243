/*
 * One short-lived particle drawn as a 2-pixel square. The constructor offsets its start by 0–4
 * pixels on each axis and picks a random velocity and a life of 10–21 ticks. tick moves it, adds
 * gravity and drag, and reports whether life remains. render fades alpha with remaining life.
 */
package org.PelveTia.heartstorm.client;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class HeartParticle {
	public double x, y, velX, velY;
	public int color, life, maxLife;

	public HeartParticle(int x, int y, int color, Random r) {
		this.x = x + r.nextInt(5); this.y = y + r.nextInt(5);
		this.velX = (r.nextDouble() - 0.5) * 6.5;    // Широкий разлет
		// Ranges from −4.4 to 1.1, so most particles start with a negative y velocity that the
		// +0.2 per tick then reverses.
		this.velY = (r.nextDouble() - 0.8) * 5.5;
		this.color = color;
		this.maxLife = 10 + r.nextInt(12);
		this.life = maxLife;
	}

	public boolean tick() {
		x += velX; y += velY;
		velY += 0.2;
		velX *= 0.95;
		return --life > 0;
	}

	public void render(class_332 context) {
		float alpha = (float) life / maxLife;
		// For example, life 5 of maxLife 10 gives alpha 0.5, so 127 goes into the top byte above
		// the 24-bit colour.
		int fadeColor = ((int)(alpha * 255) << 24) | (color & 0xFFFFFF);
		context.method_25294((int)x, (int)y, (int)x + 2, (int)y + 2, fadeColor);
	}
}
