// Stand-in for the Reliable Gliders mod's public gliding-state API: the state it keeps per player.
package com.evandev.reliable_gliders.api;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public final class GlidingState {
    private static final Set<Player> GLIDING = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private GlidingState() {}

    public static boolean isGliding(Player player) {
        return GLIDING.contains(player);
    }

    public static void setGliding(Player player, boolean gliding) {
        if (gliding) {
            GLIDING.add(player);
        } else {
            GLIDING.remove(player);
        }
    }
}
