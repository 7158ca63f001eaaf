// Stand-in for the player animation library's KeyframeAnimationPlayer: plays a keyframe animation
// of a given length, counting the ticks since it began; active until its length is reached.
package dev.kosmx.playerAnim.api.layered;

public class KeyframeAnimationPlayer implements IAnimation {
    private final int lengthTicks;
    private int tick;

    public KeyframeAnimationPlayer(int lengthTicks) {
        this.lengthTicks = lengthTicks;
    }

    public int getTick() {
        return tick;
    }

    @Override
    public boolean isActive() {
        return tick < lengthTicks;
    }

    @Override
    public void tick() {
        if (isActive()) {
            tick++;
        }
    }
}
