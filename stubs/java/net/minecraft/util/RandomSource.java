// Stand-in for the game's RandomSource: a seeded source of random values.
package net.minecraft.util;

public interface RandomSource {
    int nextInt();

    int nextInt(int bound);

    double nextDouble();

    double nextGaussian();
}
