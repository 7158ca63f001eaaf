/*
 * Mixin that routes the end island density function's height lookup to
 * FastEndIslandHeightGenerator. It passes along the same noise and x, z coordinates.
 */
package com.lorsara.num_flux.mixin.gen;

import com.lorsara.num_flux.gen.FastEndIslandHeightGenerator;

import net.minecraft.world.level.levelgen.synth.SimplexNoise;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net/minecraft/world/level/levelgen/DensityFunctions$EndIslandDensityFunction")
public abstract class EndIslandDensityFunctionMixin {
    
    /**
     * @see FastEndIslandHeightGenerator
     */
    @Inject(method = "getHeightValue(Lnet/minecraft/world/level/levelgen/synth/SimplexNoise;II)F", at = @At("HEAD"), cancellable = true)
    private static void getFHV(SimplexNoise noise, int x, int z, CallbackInfoReturnable<Float> cir) {
        // The generator's float is boxed into the callback and cancels the original, so none of
        // the vanilla computation runs.
        cir.setReturnValue(FastEndIslandHeightGenerator.getHeightValue(noise, x, z));
    }
}
