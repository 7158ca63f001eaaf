/*
 * Mixin into Util that cancels four static methods at their head and supplies its own result, so
 * the vanilla bodies do not run. The thread limit, the platform and the VM argument stream are
 * read from NumFlux fields. Name sanitizing is redone as a single loop over the characters.
 */
package com.lorsara.num_flux.mixin;

import com.lorsara.num_flux.NumFlux;

import java.util.stream.Stream;

import net.minecraft.CharPredicate;
import net.minecraft.Util;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Util.class)
public abstract class UtilMixin {
    
    /**
     * @see NumFlux#MAX_THREADS
     */
    @Inject(method = "getMaxThreads()I", at = @At("HEAD"), cancellable = true)
    private static void getMaxThreadsNF(CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(NumFlux.MAX_THREADS);
    }
    
    /**
     * @see NumFlux#PLATFORM
     */
    @Inject(method = "getPlatform()Lnet/minecraft/Util$OS;", at = @At("HEAD"), cancellable = true)
    private static void getOS(CallbackInfoReturnable<Util.OS> cir) {
        cir.setReturnValue(NumFlux.PLATFORM);
    }
    
    /**
     * @see NumFlux#JVM_ARGS
     */
    @Inject(method = "getVmArguments()Ljava/util/stream/Stream;", at = @At("HEAD"), cancellable = true)
    private static void getStaticVMArgs(CallbackInfoReturnable<Stream<String>> cir) {
        // A new stream is built from JVM_ARGS on every call, because a stream can be consumed only
        // once.
        cir.setReturnValue(NumFlux.JVM_ARGS.stream());
    }
    
    /**
     * Lowercases each character and replaces those rejected by the predicate with '_', using a plain loop instead of streams.
     */
    @Inject(method = "sanitizeName(Ljava/lang/String;Lnet/minecraft/CharPredicate;)Ljava/lang/String;", at = @At("HEAD"), cancellable = true)
    private static void sanitizeNameFast(String s, CharPredicate predicate, CallbackInfoReturnable<String> cir) {
        int len = s.length();
        // The capacity is the input length because each input character produces exactly one
        // output character; an empty input gives "".
        StringBuilder sb = new StringBuilder(len);
        
        for (int i = 0; i < len; i++) {
            // The character is lowercased before the predicate sees it. For example, with a
            // predicate that accepts only lowercase letters, "Ab-1" becomes "ab__".
            char c = Character.toLowerCase(s.charAt(i));
            sb.append(predicate.test(c) ? c : '_');
        }
        
        cir.setReturnValue(sb.toString());
    }
}
