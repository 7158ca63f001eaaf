// Stand-in for the VentureCraft gliders mod's GliderUtil: whether a player glides with an active
// glider, state kept per player.
package net.venturecraft.gliders.util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public final class GliderUtil {
    private static final Set<Player> GLIDING = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private GliderUtil() {}

    public static boolean isGlidingWithActiveGlider(Player player) {
        return GLIDING.contains(player);
    }

    public static void setGlidingWithActiveGlider(Player player, boolean gliding) {
        if (gliding) {
            GLIDING.add(player);
        } else {
            GLIDING.remove(player);
        }
    }
}
