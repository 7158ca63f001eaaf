package com.lorsara.num_flux.math;

/**
 * Small math helpers shared by the mixins.
 */
public final class FluxMath {
    /** One shared empty array; callers must not write into it. */
    public static final int[] ZERO = new int[0];

    private FluxMath() {}

    /**
     * The squared length, with no root taken: (3, 4) gives 25.
     */
    public static float lengthSquared(float x, float y) {
        return x * x + y * y;
    }

    public static float invsqrt(float value) {
        return org.joml.Math.invsqrt(value);
    }

    /** The cosine of angle from its sine, with the sign that the angle's quadrant gives. */
    public static float cosFromSin(float sin, float angle) {
        return org.joml.Math.cosFromSin(sin, angle);
    }
}
