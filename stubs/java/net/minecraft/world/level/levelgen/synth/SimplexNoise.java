// Stand-in for the game's SimplexNoise: two-dimensional simplex noise over a permutation that a
// RandomSource shuffles, with values in about [-1, 1].
package net.minecraft.world.level.levelgen.synth;

import net.minecraft.util.RandomSource;

public class SimplexNoise {
    private static final int[][] GRADIENT = {
            {1, 1}, {-1, 1}, {1, -1}, {-1, -1}, {1, 0}, {-1, 0}, {1, 0}, {-1, 0}, {0, 1}, {0, -1}, {0, 1}, {0, -1}};
    private static final double F2 = 0.5 * (Math.sqrt(3.0) - 1.0);
    private static final double G2 = (3.0 - Math.sqrt(3.0)) / 6.0;
    private final int[] permutation = new int[256];

    /**
     * The game's SimplexNoise first draws three offsets with nextDouble before this shuffle; this
     * stub draws none, so the same random source gives another permutation than in the game.
     */
    public SimplexNoise(RandomSource random) {
        for (int i = 0; i < 256; i++) {
            this.permutation[i] = i;
        }
        for (int i = 0; i < 256; i++) {
            int j = i + random.nextInt(256 - i);
            int swap = this.permutation[i];
            this.permutation[i] = this.permutation[j];
            this.permutation[j] = swap;
        }
    }

    private int p(int index) {
        return this.permutation[index & 255];
    }

    public double getValue(double x, double y) {
        double skew = (x + y) * F2;
        int i = (int) Math.floor(x + skew);
        int j = (int) Math.floor(y + skew);
        double unskew = (i + j) * G2;
        double x0 = x - (i - unskew);
        double y0 = y - (j - unskew);
        int i1 = x0 > y0 ? 1 : 0;
        int j1 = 1 - i1;
        double x1 = x0 - i1 + G2;
        double y1 = y0 - j1 + G2;
        double x2 = x0 - 1.0 + 2.0 * G2;
        double y2 = y0 - 1.0 + 2.0 * G2;
        double n0 = corner(p(i + p(j)) % 12, x0, y0);
        double n1 = corner(p(i + i1 + p(j + j1)) % 12, x1, y1);
        double n2 = corner(p(i + 1 + p(j + 1)) % 12, x2, y2);
        return 70.0 * (n0 + n1 + n2);
    }

    private static double corner(int gradient, double x, double y) {
        double t = 0.5 - x * x - y * y;
        if (t < 0.0) {
            return 0.0;
        }
        t *= t;
        return t * t * (GRADIENT[gradient][0] * x + GRADIENT[gradient][1] * y);
    }
}
