// Stand-in for the game's GivensParameters: a rotation given by the sine and cosine of its half
// angle, as a quaternion or a matrix about one axis. The two factories are replaced by NumFlux's
// mixin at HEAD, so their own bodies are not here.
package com.mojang.math;

import org.joml.Matrix3f;
import org.joml.Quaternionf;

public record GivensParameters(float sinHalf, float cosHalf) {

    /**
     * This and fromPositiveAngle throw here, unlike the game's, which return a unit-length
     * half-angle (sin, cos) pair.
     */
    public static GivensParameters fromUnnormalized(float sinHalf, float cosHalf) {
        throw new UnsupportedOperationException("stand-in: replaced by a mixin");
    }

    public static GivensParameters fromPositiveAngle(float angle) {
        throw new UnsupportedOperationException("stand-in: replaced by a mixin");
    }

    public GivensParameters inverse() {
        return new GivensParameters(-this.sinHalf, this.cosHalf);
    }

    public Quaternionf aroundX(Quaternionf quaternion) {
        return quaternion.set(this.sinHalf, 0.0F, 0.0F, this.cosHalf);
    }

    public Quaternionf aroundY(Quaternionf quaternion) {
        return quaternion.set(0.0F, this.sinHalf, 0.0F, this.cosHalf);
    }

    public Quaternionf aroundZ(Quaternionf quaternion) {
        return quaternion.set(0.0F, 0.0F, this.sinHalf, this.cosHalf);
    }

    private float cos() {
        return this.cosHalf * this.cosHalf - this.sinHalf * this.sinHalf;
    }

    private float sin() {
        return 2.0F * this.sinHalf * this.cosHalf;
    }

    /** The same rotation as aroundX's quaternion; JOML's mCR is column C, row R. */
    public Matrix3f aroundX(Matrix3f matrix) {
        return matrix.set(1.0F, 0.0F, 0.0F, 0.0F, cos(), sin(), 0.0F, -sin(), cos());
    }

    public Matrix3f aroundY(Matrix3f matrix) {
        return matrix.set(cos(), 0.0F, -sin(), 0.0F, 1.0F, 0.0F, sin(), 0.0F, cos());
    }

    public Matrix3f aroundZ(Matrix3f matrix) {
        return matrix.set(cos(), sin(), 0.0F, -sin(), cos(), 0.0F, 0.0F, 0.0F, 1.0F);
    }
}
