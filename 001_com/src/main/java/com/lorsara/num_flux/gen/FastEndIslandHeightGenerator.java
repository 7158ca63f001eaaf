package com.lorsara.num_flux.gen;

import net.minecraft.world.level.levelgen.synth.SimplexNoise;

/**
 * The End's island height at section coordinates, equal to the game's, without sampling the noise
 * for islands that can't rise above the best height found so far.
 */
public final class FastEndIslandHeightGenerator {
    private static final float MAX_HEIGHT = 80.0F;
    private static final float MIN_HEIGHT = -100.0F;
    /** The smallest island size factor, (... mod 13) + 9. */
    private static final float MIN_ISLAND_SIZE = 9.0F;

    private FastEndIslandHeightGenerator() {}

    public static float getHeightValue(SimplexNoise noise, int x, int z) {
        // Division and remainder truncate toward zero, so x = -3 gives cellX -1 and offsetX -1.
        int cellX = x / 2;
        int cellZ = z / 2;
        int offsetX = x % 2;
        int offsetZ = z % 2;
        // The central island: 100 minus 8 per unit of distance from the origin, clamped to [-100,
        // 80]. At (5, 0) that is 60.
        float best = clamp(100.0F - (float) Math.sqrt((float) (x * x + z * z)) * 8.0F);

        // Stops once best reaches MAX_HEIGHT, since clamp can never give more, so no later island
        // could raise it.
        for (int m = -12; m <= 12 && best < MAX_HEIGHT; m++) {
            for (int n = -12; n <= 12; n++) {
                long islandX = cellX + m;
                long islandZ = cellZ + n;
                // Cells within 64 of the origin (squared, 4096) have no islands. The long squares
                // can't overflow for large coordinates.
                if (islandX * islandX + islandZ * islandZ <= 4096L) {
                    continue;
                }
                float dx = offsetX - m * 2;
                float dz = offsetZ - n * 2;
                float distance = (float) Math.sqrt(dx * dx + dz * dz);
                // No island is smaller than MIN_ISLAND_SIZE, so one that can't beat the best
                // height even at that size is skipped before its noise is sampled.
                if (clamp(100.0F - distance * MIN_ISLAND_SIZE) <= best) {
                    continue;
                }
                if (noise.getValue(islandX, islandZ) < -0.9) {
                    // size lies in [9, 22). For island (600, 0), 2063400 % 13 is 1, so size is 10.
                    float size = (Math.abs((float) islandX) * 3439.0F + Math.abs((float) islandZ) * 147.0F) % 13.0F + MIN_ISLAND_SIZE;
                    best = Math.max(best, clamp(100.0F - distance * size));
                }
            }
        }
        return best;
    }

    private static float clamp(float height) {
        return Math.max(MIN_HEIGHT, Math.min(MAX_HEIGHT, height));
    }
}
