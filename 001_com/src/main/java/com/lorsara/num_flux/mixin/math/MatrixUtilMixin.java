/*
 * Mixin that replaces MatrixUtil's singular value decomposition. It forms M^T·M and passes it to
 * eigenvalueJacobi to get a right rotation, rotates the input by it, then reduces the result with
 * Givens rotations around Z, Y and X, collecting them into one quaternion. The matrices work and
 * rotated take turns holding the reduced matrix and the current Givens matrix. The result is a
 * Triple of left rotation, diagonal scale and conjugated right rotation.
 */
package com.lorsara.num_flux.mixin.math;

import com.mojang.math.GivensParameters;
import com.mojang.math.MatrixUtil;

import org.apache.commons.lang3.tuple.Triple;
import org.jetbrains.annotations.NotNull;
import org.joml.Matrix3f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MatrixUtil.class)
public abstract class MatrixUtilMixin {
    
    @Shadow
    private static @NotNull GivensParameters qrGivensQuat(float first, float second) { return null; }
    
    /**
     * Singular value decomposition written with inlined Givens rotations on reused temporary matrices.
     */
    @Inject(method = "svdDecompose(Lorg/joml/Matrix3f;)Lorg/apache/commons/lang3/tuple/Triple;", at = @At("HEAD"), cancellable = true)
    private static void nfDecompose(Matrix3f matrix, CallbackInfoReturnable<Triple<Quaternionf, Vector3f, Quaternionf>> cir) {
        
        // Copy, transpose, then right-multiply gives work = M^T·M without touching the input.
        Matrix3f work = new Matrix3f(matrix);
        work.transpose();
        work.mul(matrix);
        
        Quaternionf eigenRotation = MatrixUtil.eigenvalueJacobi(work, 5);
        
        // Both flags are taken from work's diagonal after the Jacobi call. They decide which
        // element pair builds each later rotation: xNearZero for the Z and Y steps, yNearZero for
        // the X step.
        boolean xNearZero = work.m00 < 1.0E-6f;
        boolean yNearZero = work.m11 < 1.0E-6f;
        
        // JOML's rotate works in place, so rotated is the caller's matrix itself; its fields are
        // overwritten in the steps below.
        Matrix3f rotated = matrix.rotate(eigenRotation);
        Quaternionf result = new Quaternionf();
        Quaternionf tmp = new Quaternionf();
        
        // --- qrGivensQuat #1 ---
        GivensParameters givens;
        
        if (xNearZero) {
            givens = qrGivensQuat(rotated.m11, -rotated.m10);
        } else {
            givens = qrGivensQuat(rotated.m00, rotated.m01);
        }
        
        // tmp is reused for all three quaternions, which works because mul copies tmp's values
        // into result before tmp is overwritten.
        Quaternionf qz = givens.aroundZ(tmp);
        result.mul(qz);
        
        // The Z rotation matrix is written into work, whose M^T·M contents are no longer needed
        // once the flags are set.
        givens.aroundZ(work);
        // JOML's field mCR is column C, row R, while the products below read mRC as row R, column
        // C: each factor is transposed into that order first and each product back after.
        work.transpose();
        rotated.transpose();
        
        float g00_z = work.m00;
        float g01_z = work.m01;
        float g10_z = work.m10;
        float g11_z = work.m11;
        
        // A Z rotation has zeros in row 2 and column 2 apart from the corner, so only rows 0 and 1
        // of G^T·R change, and row 2 is copied.
        float m00 = g00_z * rotated.m00 + g10_z * rotated.m10;
        float m01 = g00_z * rotated.m01 + g10_z * rotated.m11;
        float m02 = g00_z * rotated.m02 + g10_z * rotated.m12;
        
        float m10 = g01_z * rotated.m00 + g11_z * rotated.m10;
        float m11 = g01_z * rotated.m01 + g11_z * rotated.m11;
        float m12 = g01_z * rotated.m02 + g11_z * rotated.m12;
        
        work.m00 = m00;
        work.m01 = m01;
        work.m02 = m02;
        work.m10 = m10;
        work.m11 = m11;
        work.m12 = m12;
        work.m20 = rotated.m20;
        work.m21 = rotated.m21;
        work.m22 = rotated.m22;
        // This returns work to JOML's column-major order, so work now holds the matrix after the Z
        // step.
        work.transpose();
        
        // --- qrGivensQuat #2 ---
        
        if (xNearZero) {
            givens = qrGivensQuat(work.m22, -work.m20);
        } else {
            givens = qrGivensQuat(work.m00, work.m02);
        }
        
        // The inverted parameters feed both the Y quaternion and the Y matrix, keeping the two
        // consistent.
        givens = givens.inverse();
        Quaternionf qy = givens.aroundY(tmp);
        result.mul(qy);
        
        // The buffers swap roles: rotated now receives the Y rotation matrix, and work holds the
        // reduced matrix.
        givens.aroundY(rotated);
        rotated.transpose();
        work.transpose();
    
        float g00_y = rotated.m00;
        float g02_y = rotated.m02;
        float g20_y = rotated.m20;
        float g22_y = rotated.m22;
        
        // The Y rotation touches only rows 0 and 2, so those rows are recomputed and row 1 is
        // copied from work.
        m00 = g00_y * work.m00 + g20_y * work.m20;
        m01 = g00_y * work.m01 + g20_y * work.m21;
        m02 = g00_y * work.m02 + g20_y * work.m22;
        
        float m20 = g02_y * work.m00 + g22_y * work.m20;
        float m21 = g02_y * work.m01 + g22_y * work.m21;
        float m22 = g02_y * work.m02 + g22_y * work.m22;
        
        rotated.m00 = m00;
        rotated.m01 = m01;
        rotated.m02 = m02;
        rotated.m10 = work.m10;
        rotated.m11 = work.m11;
        rotated.m12 = work.m12;
        rotated.m20 = m20;
        rotated.m21 = m21;
        rotated.m22 = m22;
        // rotated now holds the matrix after the Z and Y steps, in JOML order.
        rotated.transpose();
    
        // --- qrGivensQuat #3 ---
    
        if (yNearZero) {
            givens = qrGivensQuat(rotated.m22, -rotated.m21);
        } else {
            givens = qrGivensQuat(rotated.m11, rotated.m12);
        }
        
        Quaternionf qx = givens.aroundX(tmp);
        result.mul(qx);
        
        // The buffers swap again: work receives the X rotation matrix, and rotated holds the
        // reduced matrix.
        givens.aroundX(work);
        work.transpose();
        rotated.transpose();
       
        float g11_x = work.m11;
        float g12_x = work.m12;
        float g21_x = work.m21;
        float g22_x = work.m22;
        
        // The X rotation touches only rows 1 and 2, so row 0 is copied unchanged below.
        m10 = g11_x * rotated.m10 + g21_x * rotated.m20;
        m11 = g11_x * rotated.m11 + g21_x * rotated.m21;
        m12 = g11_x * rotated.m12 + g21_x * rotated.m22;
        
        m20 = g12_x * rotated.m10 + g22_x * rotated.m20;
        m21 = g12_x * rotated.m11 + g22_x * rotated.m21;
        m22 = g12_x * rotated.m12 + g22_x * rotated.m22;
        
        work.m00 = rotated.m00;
        work.m01 = rotated.m01;
        work.m02 = rotated.m02;
        work.m10 = m10;
        work.m11 = m11;
        work.m12 = m12;
        work.m20 = m20;
        work.m21 = m21;
        work.m22 = m22;
    
        // The diagonal left after the three rotations gives the scale vector (work is not transposed
        // back, as only its diagonal is read), while result holds the accumulated left rotation.
        Vector3f scale = new Vector3f(work.m00, work.m11, work.m22);
        
        // result is the product qz·qy·qx. JOML's conjugate modifies eigenRotation in place and
        // returns it.
        cir.setReturnValue(Triple.of(result, scale, eigenRotation.conjugate()));
    }
}
