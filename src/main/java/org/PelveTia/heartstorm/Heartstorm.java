/*
 * Mod entrypoint whose initializer is empty; all shown behaviour is client-side.
 */
package org.PelveTia.heartstorm;

import net.fabricmc.api.ModInitializer;

public class Heartstorm implements ModInitializer {
	@Override
	public void onInitialize() {
	}
}
