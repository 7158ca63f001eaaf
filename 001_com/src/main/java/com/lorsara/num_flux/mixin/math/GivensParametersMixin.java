/*
 * Mixin that replaces two GivensParameters factories. One scales an (x, y) pair by an inverse
 * square root of its squared length; the other builds the pair from half of an angle.
 */
package com.lorsara.num_flux.mixin.math;

import com.mojang.math.GivensParameters;
import com.lorsara.num_flux.math.FluxMath;

import net.minecraft.util.Mth;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GivensParameters.class)
public abstract class GivensParametersMixin {
    /**
     * A shared result with first component 0 and second component 1, built once and returned for
     * near-zero input.
     */
    @Unique
    private static final GivensParameters NF$IDENTITY = new GivensParameters(0.0F, 1.0F);
    
    /**
     * @see FluxMath#invsqrt(float)
     */
    @Inject(method = "fromUnnormalized(FF)Lcom/mojang/math/GivensParameters;", at = @At("HEAD"), cancellable = true)
    private static void fastNorm(float x, float y, CallbackInfoReturnable<GivensParameters> cir) {
        float lengthSquared = FluxMath.lengthSquared(x, y);
        
        // Squared lengths below 1.0E-12 return the shared instance instead of scaling by a factor
        // taken from a value that small.
        if (lengthSquared < 1.0E-12f) {
            cir.setReturnValue(NF$IDENTITY);
            return;
        }
        
        float inv = FluxMath.invsqrt(lengthSquared);
        // Both components are multiplied by the same factor, so their ratio is kept.
        cir.setReturnValue(new GivensParameters(x * inv, y * inv));
    }
    
    /**
     * @see FluxMath#cosFromSin(float, float)
     */
    @Inject(method = "fromPositiveAngle(F)Lcom/mojang/math/GivensParameters;", at = @At("HEAD"), cancellable = true)
    private static void fastAngle(float radians, CallbackInfoReturnable<GivensParameters> cir) {
        // Only half the angle is used. The sine comes from Mth.sin, and the cosine is derived from
        // that sine and the half angle instead of a second trig call.
        float halfAngle = 0.5f * radians;
        float sin = Mth.sin(halfAngle);
        float cos = FluxMath.cosFromSin(sin, halfAngle);
        cir.setReturnValue(new GivensParameters(sin, cos));
    }
}
