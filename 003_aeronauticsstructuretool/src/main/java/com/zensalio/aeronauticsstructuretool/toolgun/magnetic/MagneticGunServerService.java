/*
 * The static start, stop, adjustDistance and setFrozen methods change the holds of the shared
 * ServerServices instance, keyed by player id. The bus calls onPrePhysicsTick on that same
 * instance, which moves each unfrozen held structure. Logout drops the player's hold. The map is a
 * ConcurrentHashMap, so iterating it during the tick doesn't fail when a hold is added or removed
 * meanwhile.
 */
package com.zensalio.aeronauticsstructuretool.toolgun.magnetic;

import com.zensalio.aeronauticsstructuretool.MagneticGunStartPayload;
import com.zensalio.aeronauticsstructuretool.server.ServerServices;
import com.zensalio.aeronauticsstructuretool.toolgun.transform.StructureTransformService;

import dev.ryanhcode.sable.neoforge.event.ForgeSablePrePhysicsTickEvent;
import dev.ryanhcode.sable.sublevel.SubLevel;
import dev.ryanhcode.sable.sublevel.SubLevelContainer;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.joml.Vector3d;

/**
 * The magnetic gun: each player holds at most one structure, whose grabbed point is pulled to the
 * player's aim, at the hold distance, before each physics tick of the player's level.
 */
public class MagneticGunServerService {

    /**
     * One player's grab; the player is kept so each tick can read the current eye position and
     * look direction.
     */
    private static final class Hold {
        private final ServerPlayer player;
        private final UUID subLevelId;
        private final Vector3d localPoint;
        private double distance;
        private boolean frozen;

        private Hold(ServerPlayer player, MagneticGunStartPayload payload) {
            this.player = player;
            this.subLevelId = payload.subLevelId();
            // Copied, so a later change to the payload's vector can't move the grab point.
            this.localPoint = new Vector3d(payload.localPoint());
            this.distance = payload.distance();
        }
    }

    private final Map<UUID, Hold> holds = new ConcurrentHashMap<>();

    public static void start(ServerPlayer player, MagneticGunStartPayload payload) {
        // put replaces any earlier hold of the same player, which is what limits each player to
        // one structure.
        ServerServices.MAGNETIC_GUN.holds.put(player.getUUID(), new Hold(player, payload));
    }

    public static void stop(ServerPlayer player) {
        ServerServices.MAGNETIC_GUN.holds.remove(player.getUUID());
    }

    public static void adjustDistance(ServerPlayer player, double delta) {
        // Does nothing without a hold. The delta is added as given, so a distance of 5 followed by
        // +3 holds the structure at 8.
        Hold hold = ServerServices.MAGNETIC_GUN.holds.get(player.getUUID());
        if (hold != null) {
            hold.distance += delta;
        }
    }

    /** A frozen structure stays where it is until it is unfrozen. */
    public static void setFrozen(ServerPlayer player, boolean frozen) {
        Hold hold = ServerServices.MAGNETIC_GUN.holds.get(player.getUUID());
        if (hold != null) {
            hold.frozen = frozen;
        }
    }

    @SubscribeEvent
    public void onPrePhysicsTick(ForgeSablePrePhysicsTickEvent event) {
        for (Hold hold : this.holds.values()) {
            // Events come per level, so holds of players in other levels wait for their own
            // level's tick.
            if (hold.frozen || hold.player.level() != event.getLevel()) {
                continue;
            }
            SubLevel subLevel = SubLevelContainer.get(event.getLevel()).getSubLevel(hold.subLevelId);
            // A structure that no longer exists is skipped for this tick, but its hold stays in
            // the map.
            if (subLevel == null) {
                continue;
            }
            Vec3 eye = hold.player.getEyePosition();
            Vec3 look = hold.player.getLookAngle();
            // target = eye + distance * look; for eye (0, 65, 0), look (1, 0, 0) and distance 5 it
            // is (5, 65, 0).
            Vector3d target = new Vector3d(eye.x(), eye.y(), eye.z()).fma(hold.distance, new Vector3d(look.x(), look.y(), look.z()));
            StructureTransformService.placeLocalPointAt(subLevel, hold.localPoint, target);
        }
    }

    @SubscribeEvent
    public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Without this, a logged-out player's hold would keep steering the structure on every
            // tick.
            this.holds.remove(player.getUUID());
        }
    }
}
