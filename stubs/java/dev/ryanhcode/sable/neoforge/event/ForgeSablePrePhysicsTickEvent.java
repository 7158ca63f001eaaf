// Stand-in for the physics library's event, posted on the game's bus before each physics tick of
// one level.
package dev.ryanhcode.sable.neoforge.event;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.Event;

public class ForgeSablePrePhysicsTickEvent extends Event {
    private final ServerLevel level;

    public ForgeSablePrePhysicsTickEvent(ServerLevel level) {
        this.level = level;
    }

    public ServerLevel getLevel() {
        return this.level;
    }
}
