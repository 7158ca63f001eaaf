// Stand-in for the game's MatrixUtil: the Jacobi eigenvalue step and the QR Givens rotation that
// NumFlux's svdDecompose mixin uses; svdDecompose itself is replaced at HEAD.
package com.mojang.math;

import org.apache.commons.lang3.tuple.Triple;
import org.joml.Matrix3f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class MatrixUtil {
    private MatrixUtil() {}

    public static Triple<Quaternionf, Vector3f, Quaternionf> svdDecompose(Matrix3f matrix) {
        throw new UnsupportedOperationException("stand-in: replaced by a mixin");
    }

    /**
     * Diagonalises the symmetric matrix in place by Jacobi rotations and returns the rotation V
     * with original = V * diagonal * V^T.
     */
    public static Quaternionf eigenvalueJacobi(Matrix3f matrix, int iterations) {
        Matrix3f total = new Matrix3f();
        int[][] pairs = {{0, 1}, {1, 2}, {0, 2}};
        for (int iteration = 0; iteration < iterations; iteration++) {
            for (int[] pair : pairs) {
                int p = pair[0];
                int q = pair[1];
                float offDiagonal = matrix.get(q, p);
                if (Math.abs(offDiagonal) < 1.0E-20F) {
                    continue;
                }
                float theta = (matrix.get(q, q) - matrix.get(p, p)) / (2.0F * offDiagonal);
                float t = Math.signum(theta) / (Math.abs(theta) + (float) Math.sqrt(theta * theta + 1.0F));
                if (theta == 0.0F) {
                    t = 1.0F;
                }
                float c = 1.0F / (float) Math.sqrt(t * t + 1.0F);
                float s = t * c;
                // The rotation J in the (p, q) plane; set takes (column, row).
                Matrix3f rotation = new Matrix3f();
                rotation.set(p, p, c);
                rotation.set(q, q, c);
                rotation.set(q, p, s);
                rotation.set(p, q, -s);
                matrix.set(new Matrix3f(rotation).transpose().mul(matrix).mul(rotation));
                total.mul(rotation);
            }
        }
        return new Quaternionf().setFromNormalized(total);
    }

    /** The rotation that, applied transposed, turns (first, second) into (length, 0). */
    private static GivensParameters qrGivensQuat(float first, float second) {
        float length = (float) Math.sqrt(first * first + second * second);
        // Unlike the game's version, this has no near-zero length guard and does not swap the pair
        // for a negative first value.
        return GivensParameters.fromUnnormalized(second, first + length);
    }
}
