package org.PelveTia.heartstorm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Plays the mod in the stand-in client, a new JVM a play, as a user types the commands.
 */
class HeartstormTest {
	/**
	 * The args are joined into one string, so the child gets them as a single argument; a lone
	 * flag such as --datagen passes through unchanged.
	 */
	private static List<String> play(String script, String... args) throws Exception {
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				"net.minecraft.client.main.Main", String.join(" ", args)).redirectErrorStream(true).start();
		// Each "; " becomes a newline, so every command reaches the client as one input line.
		process.getOutputStream().write((script.replace("; ", "\n") + "\n").getBytes());
		// Closing stdin ends the client's read loop, so the process exits and the line read below
		// can reach its end.
		process.getOutputStream().close();
		// Errors are merged into this stream, so a stack trace shows up as extra lines and shifts
		// any index-based check.
		return new BufferedReader(new InputStreamReader(process.getInputStream())).lines().toList();
	}

	// The words of each fill line whose color ends so.
	private static List<String[]> fills(List<String> out, String color) {
		// A fill line reads fill x1 y1 x2 y2 #AARRGGBB z=..., so w[5] is the color; an empty color
		// matches every fill.
		return out.stream().map(l -> l.split(" ")).filter(w -> w[0].equals("fill") && w[5].endsWith(color)).toList();
	}

	// Fresh particles of one color: how many, each a 2 x 2 fill within the spread from x, y.
	private static void assertBursts(List<String> out, String color, int count, int x, int y, int width) {
		assertEquals(count, fills(out, color).size());
		for (String[] w : fills(out, color)) {
			int x1 = Integer.parseInt(w[1]), y1 = Integer.parseInt(w[2]);
			// x may run from x to x + width and y from y to y + 4; for the red case below that is
			// 178..198 and 201..205.
			assertTrue(x1 >= x && x1 <= x + width && y1 >= y && y1 <= y + 4, x1 + " " + y1);
			// The far corner must be the near corner plus 2 on both axes.
			assertEquals(x1 + 2 + " " + (y1 + 2), w[3] + " " + w[4]);
		}
	}

	@Test
	void loadingRegistersTheKeyBindingAndItsTickHandler() throws Exception {
		List<String> out = play("join; key H; tick");
		// out.get(0) is the line Main prints for each registered binding; 72 is the code Main gets
		// for a typed H by upper-casing the character.
		assertEquals("key binding key.heartstorm.config (category.heartstorm) on key 72", out.get(0));
		assertTrue(out.get(1).startsWith("actionbar: "));
	}

	@Test
	void keyHCyclesTheParticleCountAndShowsItOnlyWithAPlayer() throws Exception {
		List<String> out = play("key H; tick; join; key H; tick; key H; key H; key G; tick; leave; key H; tick; join; key H; tick");
		// The H presses before join and after leave show nothing; the replaceAll drops everything
		// up to and including the character pair ending in 6.
		assertEquals(List.of("32", "8", "16", "8"), out.stream().filter(l -> l.startsWith("actionbar: ")).map(l -> l.replaceAll(".*: .6", "")).toList());
	}

	@Test
	void lostHeartsBurstWhereTheyWereButNotOnTheFirstTick() throws Exception {
		List<String> out = play("join; health 15; tick; render; health 20; absorption 4; tick; health 15; absorption 0; tick; render");
		// The first tick at health 15 must not burst, so all 72 fills come from the later drop of
		// 5 health and 4 absorption: 40 red and 32 gold.
		assertEquals(72, fills(out, "").size());
		// Red bursts must start at x 178 (122 + 7 * 8) to 198 and y 201 to 205; gold bursts start
		// at x 122 to 134 and y 191 to 195.
		assertBursts(out, "#FFFF0000", 40, 122 + 7 * 8, 201, 2 * 8 + 4);
		assertBursts(out, "#FFFFD700", 32, 122, 191, 8 + 4);
	}

	@Test
	void particlesFadeAndVanishAfterTheirLifeEvenWithoutAWorld() throws Exception {
		List<String> out = play("join; tick; health 19.5; tick; render; tick 9; render; leave; tick 12; render");
		// The first render gives 8 full red fills and the render after 9 more ticks gives 8 faded
		// ones, so 16 in all with 8 ending in FFFF0000; after leave and 12 more ticks, the last
		// render adds none.
		assertEquals(16, fills(out, "").size());
		assertEquals(8, fills(out, "#FFFF0000").size());
		// out.get(0) is the key-binding line, so get(1) is the first fill of the first render.
		assertTrue(out.get(1).contains("#FFFF0000"));
	}

	@Test
	void lowFoodTintsTheScreenBehindTheParticlesUnlessSpectating() throws Exception {
		List<String> out = play("join; tick; health 19; tick; food 6; render; food 7; render; food 6; spectator; render");
		// With food 6, the first render's tint covers the whole 427-wide screen at z -90 and comes
		// before any particle.
		assertTrue(out.get(1).matches("fill 0 0 427 242 #[0-9A-F]{2}550000 z=-90.0"), out.get(1));
		// "fill 0 0 427 242 #" is 18 characters, so characters 18..20 are the alpha byte in hex;
		// 25..102 is 0x19..0x66.
		int alpha = Integer.parseInt(out.get(1).substring(18, 20), 16);
		assertTrue(alpha >= 25 && alpha <= 102, "alpha " + alpha);
		// Neither the food 7 render nor the spectator render adds a tint.
		assertEquals(1, fills(out, "550000").size());
		// This is three renders of the same 8 particles at z 0, because all three come after the
		// single tick that saw health fall to 19.
		assertEquals(24, fills(out, "FF0000").stream().filter(w -> w[6].equals("z=0.0")).count());
	}

	@Test
	void bloodEveryThirdTickAroundNonSpectatorsAtLowHealth() throws Exception {
		// Word 7 of "particle dust 0.8 0.0 0.0 1.0 at x y z" is x, and join places players at x 0,
		// 2 and 4 in the order they join.
		List<Double> xs = play("join; health 6; other 4; other 10; tick 3; spectator; tick").stream()
				.filter(l -> l.startsWith("particle dust 0.8 0.0 0.0 1.0 at ")).map(l -> Double.parseDouble(l.split(" ")[7])).toList();
		// The 36 dust particles are 12 near x 0 from the health-6 player and 24 near x 2 from the
		// health-4 player; none fall near x 4, where the health-10 player stands.
		assertEquals(36, xs.size());
		assertEquals(12, xs.stream().filter(x -> Math.abs(x) <= 0.25).count());
		assertEquals(24, xs.stream().filter(x -> Math.abs(x - 2) <= 0.25).count());
	}

	@Test
	void dataGenerationCreatesOneEmptyPack() throws Exception {
		// With --datagen, the client prints one line per pack and exits before it reads any
		// script.
		assertEquals(List.of("data pack with 0 providers"), play("", "--datagen"));
	}
}
