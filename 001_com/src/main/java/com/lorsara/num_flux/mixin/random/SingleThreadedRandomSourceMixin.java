/*
 * After the long-seed constructor runs, swaps each single-threaded random source's Gaussian
 * sampler for a TableGaussianGenerator that draws from that same source.
 */
package com.lorsara.num_flux.mixin.random;

import com.lorsara.num_flux.math.TableGaussianGenerator;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.MarsagliaPolarGaussian;
import net.minecraft.world.level.levelgen.SingleThreadedRandomSource;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SingleThreadedRandomSource.class)
public abstract class SingleThreadedRandomSourceMixin {

    /**
     * Mutable lets this final field be reassigned after construction.
     */
    @Mutable
    @Shadow @Final private MarsagliaPolarGaussian gaussianSource;

    /**
     * TAIL runs after the constructor's own assignment, so that assignment cannot overwrite the
     * replacement.
     */
    @Inject(method = "<init>(J)V", at = @At("TAIL"))
    private void modifyGaussian(long pSeed, CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not a RandomSource at compile
        // time.
        this.gaussianSource = new TableGaussianGenerator((RandomSource) (Object) this);
    }
}
