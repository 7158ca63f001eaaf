package strm.emfcompat.gliders.compat;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;

import net.minecraft.world.entity.player.Player;
import net.venturecraft.gliders.client.animation.AnimatedPlayer;
import net.venturecraft.gliders.util.GliderUtil;

/**
 * Detects glider state from the VentureCraft gliders library and its player animation layer.
 *
 * Every library call is guarded by a Throwable catch, so a missing or changed library
 * reports "not gliding" instead of crashing.
 */
public final class VCGlidersCompat {

    /**
     * Tick window from the start of the glider animation that counts as deploying, about two
     * seconds at 20 ticks per second.
     */
    private static final int DEPLOY_TICKS = 40;

    private VCGlidersCompat() {
    }

    public static boolean isGliding(Player player) {
        if (player == null) {
            return false;
        }

        try {
            return GliderUtil.isGlidingWithActiveGlider(player);
        } catch (Throwable t) {
            return false;
        }
    }

    public static boolean isDeploying(Player player) {
        if (player == null) {
            return false;
        }

        try {
            // Only players that implement the library's AnimatedPlayer carry the glider animation
            // layer; any other player is reported as not deploying.
            if (!(player instanceof AnimatedPlayer animated)) {
                return false;
            }

            ModifierLayer<IAnimation> layer = animated.gliders_getModifierLayer();
            if (layer == null) {
                return false;
            }

            // An active keyframe animation within its first DEPLOY_TICKS ticks counts as deploying.
            if (!(layer.getAnimation() instanceof KeyframeAnimationPlayer animation)) {
                return false;
            }

            // The tick count starts at the animation's beginning, so ticks 0 through 39 count as
            // deploying and tick 40 onward does not; an inactive animation never counts.
            return animation.isActive() && animation.getTick() < DEPLOY_TICKS;
        } catch (Throwable t) {
            return false;
        }
    }
}
