// Stand-in for the game's server-side player: its id, its level, where its eyes are and where it
// looks. The host moves it with the setters.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    private final UUID id = UUID.randomUUID();
    private final ServerLevel level;
    private Vec3 eyePosition = new Vec3(0.0, 0.0, 0.0);
    private Vec3 lookAngle = new Vec3(0.0, 0.0, 1.0);

    public ServerPlayer(ServerLevel level) {
        this.level = level;
    }

    public UUID getUUID() {
        return this.id;
    }

    public ServerLevel level() {
        return this.level;
    }

    public Vec3 getEyePosition() {
        return this.eyePosition;
    }

    public Vec3 getLookAngle() {
        return this.lookAngle;
    }

    public void setEyePosition(Vec3 eyePosition) {
        this.eyePosition = eyePosition;
    }

    /** The look direction, a unit vector. */
    public void setLookAngle(Vec3 lookAngle) {
        this.lookAngle = lookAngle;
    }
}
