// Stand-in for the game's density functions: only the End islands function. Its getHeightValue,
// which a NumFlux mixin replaces at HEAD, is reached through compute, as in the game.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.levelgen.synth.SimplexNoise;

public final class DensityFunctions {
    private DensityFunctions() {}

    public static final class EndIslandDensityFunction {
        private final SimplexNoise islandNoise;

        public EndIslandDensityFunction(long seed) {
            this.islandNoise = new SimplexNoise(new SingleThreadedRandomSource(seed));
        }

        /** The density at a block: the height of the section column it lies in, scaled. */
        public double compute(int blockX, int blockZ) {
            return ((double) getHeightValue(this.islandNoise, blockX / 8, blockZ / 8) - 8.0) / 128.0;
        }

        private static float getHeightValue(SimplexNoise noise, int x, int z) {
            throw new UnsupportedOperationException("stand-in: replaced by a mixin");
        }
    }
}
