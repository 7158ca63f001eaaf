// Stand-in for the VentureCraft gliders mod's AnimatedPlayer: a player that carries the glider
// animation layer.
package net.venturecraft.gliders.client.animation;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;

public interface AnimatedPlayer {
    ModifierLayer<IAnimation> gliders_getModifierLayer();
}
