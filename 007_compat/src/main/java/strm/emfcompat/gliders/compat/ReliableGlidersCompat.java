/*
 * Asks Reliable Gliders' GlidingState whether a player is gliding, answering false for a null
 * player or any failure.
 */
package strm.emfcompat.gliders.compat;

import net.minecraft.world.entity.player.Player;

/**
 * Detects glider state through Reliable Gliders' public API.
 */
public final class ReliableGlidersCompat {

    private ReliableGlidersCompat() {
    }

    public static boolean isGliding(Player player) {
        if (player == null) {
            return false;
        }

        // Catching Throwable rather than Exception also catches errors such as
        // NoClassDefFoundError, turning them into false.
        try {
            return com.evandev.reliable_gliders.api.GlidingState.isGliding(player);
        } catch (Throwable t) {
            return false;
        }
    }
}
