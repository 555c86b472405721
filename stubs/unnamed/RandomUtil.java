// Stand-in for the engine's random helpers; integer bounds are inclusive.
package unnamed;

import java.util.Random;

public class RandomUtil {
	private static final Random RANDOM = new Random();

	public static int randomInt(int min, int max) { return min + RANDOM.nextInt(max - min + 1); }
	public static int nextInt(int min, int max) { return randomInt(min, max); }
	public static float randomFloat(float min, float max) { return min + RANDOM.nextFloat() * (max - min); }
	public static float randomRange(float min, float max) { return randomFloat(min, max); }
}
