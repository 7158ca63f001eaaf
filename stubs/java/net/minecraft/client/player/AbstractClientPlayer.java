// Stand-in for the game's client-side player, with the AnimatedPlayer side that the VentureCraft
// gliders mod gives it: a player that carries the glider animation layer.
package net.minecraft.client.player;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import net.minecraft.world.entity.player.Player;
import net.venturecraft.gliders.client.animation.AnimatedPlayer;

public class AbstractClientPlayer extends Player implements AnimatedPlayer {
    private final ModifierLayer<IAnimation> gliderLayer = new ModifierLayer<>();

    @Override
    public ModifierLayer<IAnimation> gliders_getModifierLayer() {
        return gliderLayer;
    }
}
