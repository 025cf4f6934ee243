/*
 * Hooks three points of class_329. At the head of method_1753 it can fill the screen with a
 * pulsing red tint, and at its tail it draws the heart particles. At the head of method_39191 it
 * advances the particles and emits red dust at every non-excluded player with at most 6 health.
 * For the client's own player it compares health and absorption with the previous call and turns
 * each loss into a particle burst over the heart row.
 */
package org.PelveTia.heartstorm.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2390;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_742;

import org.PelveTia.heartstorm.client.HeartParticleManager;
import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public abstract class HeartstormHudMixin {
	@Shadow @Final
	private class_310 field_2035;
	/**
	 * −1 is a sentinel meaning no earlier value has been seen, so the first call only records
	 * values and spawns no burst.
	 */
	@Unique
	private float lastHp = -1f;
	@Unique
	private float lastAbs = -1f;

	@Inject(method = "method_1753", at = @At("HEAD"))
	private void renderRedTint(class_332 context, float delta, CallbackInfo ci) {
		class_1657 p = this.field_2035.field_1724;

		// The tint is drawn only when a player exists, is not excluded by method_7325, and the
		// value read through method_7344().method_7586() is at most 6.
		if (p != null && !p.method_7325() && p.method_7344().method_7586() <= 6) {
			int width = this.field_2035.method_22683().method_4486();
			int height = this.field_2035.method_22683().method_4502();

			// sin oscillates in −1..1, so pulse stays between 0.10 and 0.40. That gives alpha
			// values of 25 to 102 over the dark red 0x550000.
			float pulse = (float) Math.sin((p.field_6012 + delta) * 0.2f) * 0.15f + 0.25f;
			pulse = class_3532.method_15363(pulse, 0.0f, 1.0f);

			int color = ((int) (pulse * 255) << 24) | 0x550000;

			context.method_51448().method_22903();
			context.method_51448().method_46416(0, 0, -90f);

			// Covers the full window width and 2 pixels past its height.
			context.method_25294(0, 0, width, height + 2, color);

			context.method_51448().method_22909();
			// Resets the shader colour to opaque white after the fill.
			RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
		}
	}

	@Inject(method = "method_1753", at = @At("TAIL"))
	private void renderParticles(class_332 context, float delta, CallbackInfo ci) {
		HeartParticleManager.INSTANCE.render(context);
	}

	@Inject(method = "method_39191", at = @At("HEAD"))
	private void onTick(CallbackInfo ci) {
		// Particles advance even when the world or player is null. Only the scan below needs both.
		HeartParticleManager.INSTANCE.tick();
		if (this.field_2035.field_1687 == null || this.field_2035.field_1724 == null) return;
        for (class_742 anyPlayer : this.field_2035.field_1687.method_18456()) {
			if (anyPlayer == null || anyPlayer.method_7325()) continue;
			float hp = anyPlayer.method_6032();
			// ЭФФЕКТ КРОВИ при низком хп
			if (hp <= 6.0f && anyPlayer.field_6012 % 3 == 0) {
				class_2390 blood = new class_2390(new Vector3f(0.8f, 0.0f, 0.0f), 1.0f);
				for (int i = 0; i < 12; i++) {
					// The offsets keep each particle within ±0.25 of the player on x and z, at a
					// random height up to method_17682. Each one gets a downward velocity of 0.07.
					double offsetX = (anyPlayer.method_6051().method_43058() - 0.5) * 0.5;
					double offsetZ = (anyPlayer.method_6051().method_43058() - 0.5) * 0.5;
					anyPlayer.method_37908().method_8406(blood, anyPlayer.method_23317() + offsetX, anyPlayer.method_23318() + anyPlayer.method_6051().method_43058() * anyPlayer.method_17682(), anyPlayer.method_23321() + offsetZ, 0, -0.07, 0);
				}
			}
            // ВЗРЫВЫ СЕРДЕЧЕК только для своего игрока
			if (anyPlayer == this.field_2035.field_1724) {
                float abs = anyPlayer.method_6067();
				if (this.lastHp != -1f) {
					// сердечки абсорбции
					if (abs < this.lastAbs) this.triggerExplosion(this.lastAbs, abs, 0xFFD700, true);
					// обычные сердечки
					if (hp < this.lastHp) this.triggerExplosion(this.lastHp, hp, 0xFF0000, false);
				}
				// Updated on every call for the own player only, so each comparison is between
				// consecutive calls.
				this.lastHp = hp;
				this.lastAbs = abs;
			}
		}
	}

	@Unique
	private void triggerExplosion(float oldV, float newV, int color, boolean absorption) {
		// Anchors at 91 pixels left of the screen centre and 39 pixels above the bottom edge.
		int x = this.field_2035.method_22683().method_4486() / 2 - 91;
		int y = this.field_2035.method_22683().method_4502() - 39;
		int diff = class_3532.method_15386(oldV - newV);
		for (int i = 0; i < diff; i++) {
			// Two points share one slot. For example, a drop from 16 to 13 with diff 3 gives idx
			// 6, 7, 7, so column 7 receives two bursts. Slots wrap to a new row 10 pixels higher
			// every 10 slots, while absorption always uses row 1.
			int idx = (int) ((newV + i) / 2.0f);
			int row = absorption ? 1 : idx / 10;
			int col = idx % 10;
			// Each call adds particleCount particles, so one loss can spawn diff × particleCount
			// particles.
			HeartParticleManager.INSTANCE.spawnExplosion(x + col * 8, y - row * 10, color);
		}
	}
}
