// Stand-in for the game's MarsagliaPolarGaussian: normal values by the polar method, drawn from a
// RandomSource, two at a time.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.RandomSource;

public class MarsagliaPolarGaussian {
    public final RandomSource randomSource;
    private double nextNextGaussian;
    private boolean haveNextNextGaussian;

    public MarsagliaPolarGaussian(RandomSource randomSource) {
        this.randomSource = randomSource;
    }

    /**
     * The game's class also has reset(), which drops the cached second value; this stub has none,
     * so that value is only cleared by returning it.
     */
    public double nextGaussian() {
        if (this.haveNextNextGaussian) {
            this.haveNextNextGaussian = false;
            return this.nextNextGaussian;
        }
        double u;
        double v;
        double s;
        do {
            u = 2.0 * this.randomSource.nextDouble() - 1.0;
            v = 2.0 * this.randomSource.nextDouble() - 1.0;
            s = u * u + v * v;
        } while (s >= 1.0 || s == 0.0);
        double scale = Math.sqrt(-2.0 * Math.log(s) / s);
        this.nextNextGaussian = v * scale;
        this.haveNextNextGaussian = true;
        return u * scale;
    }
}
