/*
 * Mixin that makes the composter's empty container return FluxMath.ZERO as its slot array for
 * every face, cancelling the original method.
 */
package com.lorsara.num_flux.mixin.block;

import com.lorsara.num_flux.math.FluxMath;

import net.minecraft.core.Direction;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net/minecraft/world/level/block/ComposterBlock$EmptyContainer")
public abstract class ComposterBlockEmptyContainerMixin {
    /**
     * @see FluxMath#ZERO
     */
    @Inject(method = "getSlotsForFace(Lnet/minecraft/core/Direction;)[I", at = @At("HEAD"), cancellable = true)
    public void getConstant(Direction direction, CallbackInfoReturnable<int[]> cir) {
        // The direction is ignored, and every call returns the same static array instance.
        cir.setReturnValue(FluxMath.ZERO);
    }
}
