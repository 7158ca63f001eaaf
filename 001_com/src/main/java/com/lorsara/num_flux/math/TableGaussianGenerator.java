package com.lorsara.num_flux.math;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.MarsagliaPolarGaussian;

/**
 * Standard normal values read from a quantile table built once. Every draw takes its randomness
 * from the given source, so one seed gives one sequence.
 */
public class TableGaussianGenerator extends MarsagliaPolarGaussian {
    private static final int SIZE = 4096;
    /** TABLE[i] is the standard normal quantile at (i + 0.5) / SIZE. */
    private static final double[] TABLE = buildTable();

    public TableGaussianGenerator(RandomSource randomSource) {
        super(randomSource);
    }

    @Override
    public double nextGaussian() {
        // Exactly one nextInt per draw, so the values follow the source's seed and are limited to
        // the 4096 table entries.
        return TABLE[this.randomSource.nextInt(SIZE)];
    }

    /** Walks the normal density's integral in small steps and records where each quantile falls. */
    private static double[] buildTable() {
        double[] table = new double[SIZE];
        double step = 1.0E-4;
        // Starts at -8, where almost none of the normal mass lies below. Each step adds the
        // density at its midpoint times the step.
        double x = -8.0;
        double cumulative = 0.0;
        for (int i = 0; i < SIZE; i++) {
            // The half offset keeps every target strictly inside (0, 1): i = 0 asks for about
            // 0.000122.
            double target = (i + 0.5) / SIZE;
            // x and cumulative carry over between entries, so the table never decreases. Each
            // entry is at most one step past its quantile.
            while (cumulative < target) {
                double mid = x + step / 2;
                cumulative += step * Math.exp(-mid * mid / 2) / Math.sqrt(2 * Math.PI);
                x += step;
            }
            table[i] = x;
        }
        return table;
    }
}
