// Stand-in for the player animation library's IAnimation: an animation that is ticked while active.
package dev.kosmx.playerAnim.api.layered;

public interface IAnimation {
    boolean isActive();

    void tick();
}
