/*
 * Exercises the structure tools on a level built in memory: rotation and translation sessions with
 * cancel, teleport, welding, the magnetic hold driven by bus events, and failures on unknown
 * structures. JUnit makes a new instance for each test, so each test starts with a fresh level, a
 * player, and a ship at (10, 64, 10) with no rotation. The mod is constructed once, so its gun
 * service is on the bus for the posted events.
 */
package com.zensalio.aeronauticsstructuretool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.ryanhcode.sable.neoforge.event.ForgeSablePrePhysicsTickEvent;
import dev.ryanhcode.sable.sublevel.SubLevel;
import dev.ryanhcode.sable.sublevel.SubLevelContainer;

import java.io.IOException;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.joml.Quaterniond;
import org.joml.Vector3d;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StructureToolTest {

    private final ServerLevel level = new ServerLevel();
    private final SubLevel ship = SubLevelContainer.get(level)
            .add(new SubLevel(UUID.randomUUID(), new Vector3d(10, 64, 10), new Quaterniond()));
    private final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void loadTheMod() {
        new AeronauticsStructureTool();
    }

    /**
     * Compares by distance within 1e-9, since rotations leave rounding in the last bits.
     */
    private static void assertNear(Vector3d expected, Vector3d actual) {
        assertTrue(expected.distance(actual) < 1.0E-9, () -> expected + " but was " + actual);
    }

    @Test
    void rotationTurnsAboutThePivotAndUndoes() throws IOException {
        Vector3d pivot = new Vector3d(2, 0, 0);
        Vector3d pivotWorld = ship.toWorld(pivot);
        ToolgunRotationManager.begin(level, player.getUUID(), ship.getId(), pivot);
        // A 90 degree turn about Y around pivot (2, 0, 0) keeps its world point (12, 64, 10) and
        // turns local x to (0, 0, -1), so the ship sits at (12, 64, 10) - (0, 0, -2) = (12, 64,
        // 12).
        ToolgunRotationManager.adjust(level, player.getUUID(), RotationAxisMode.Y, 90);

        assertNear(new Vector3d(12, 64, 12), ship.position());
        assertNear(pivotWorld, ship.toWorld(pivot));
        assertNear(new Vector3d(0, 0, -1), ship.orientation().transform(new Vector3d(1, 0, 0)));

        // Cancelling restores the start pose exactly and ends the session, so another adjust must
        // throw.
        ToolgunRotationManager.finish(level, player.getUUID(), false);
        assertNear(new Vector3d(10, 64, 10), ship.position());
        assertEquals(new Quaterniond(), ship.orientation());
        assertThrows(IOException.class, () -> ToolgunRotationManager.adjust(level, player.getUUID(), RotationAxisMode.Y, 90));
    }

    @Test
    void translationMovesAlongTheAxisAndUndoes() throws IOException {
        ToolgunTranslateManager.begin(level, player.getUUID(), ship.getId(), new Vector3d());
        // Five along X from (10, 64, 10) lands at (15, 64, 10); cancelling moves it back.
        ToolgunTranslateManager.adjust(level, player.getUUID(), RotationAxisMode.X, 5);
        assertNear(new Vector3d(15, 64, 10), ship.position());
        ToolgunTranslateManager.finish(level, player.getUUID(), false);
        assertNear(new Vector3d(10, 64, 10), ship.position());
    }

    @Test
    void teleportKeepsTheOrientation() throws IOException {
        // The ship is given a non-identity orientation first, so keeping it is a real check.
        ship.orientation().fromAxisAngleDeg(0, 1, 0, 30);
        Quaterniond orientation = new Quaterniond(ship.orientation());
        ToolgunTranslateManager.teleportToWorldPosition(level, ship.getId(), new Vector3d(100, 70, -20));
        assertNear(new Vector3d(100, 70, -20), ship.position());
        assertEquals(orientation, ship.orientation());
    }

    @Test
    void weldPutsTheChildPointOnTheParentPointAndJoinsThem() throws IOException {
        // The parent is turned 90 degrees about Y and the relative rotation is 90 degrees about X,
        // so neither orientation is trivial.
        SubLevel dock = SubLevelContainer.get(level)
                .add(new SubLevel(UUID.randomUUID(), new Vector3d(0, 60, 0), new Quaterniond().fromAxisAngleDeg(0, 1, 0, 90)));
        Quaterniond relative = new Quaterniond().fromAxisAngleDeg(1, 0, 0, 90);

        // Child local point (0, 0, 1) must land on the parent's (1, 2, 0) plus offset (0, 1, 0),
        // that is (1, 3, 0), and the child's orientation must equal parent times relative.
        ToolgunSimpleWeldManager.apply(level, ship.getId(), dock.getId(), new Vector3d(0, 0, 1), new Vector3d(1, 2, 0),
                relative, new Vector3d(0, 1, 0));

        assertNear(dock.toWorld(new Vector3d(1, 3, 0)), ship.toWorld(new Vector3d(0, 0, 1)));
        assertTrue(new Quaterniond(dock.orientation()).mul(relative).equals(ship.orientation(), 1.0E-12));
        // The level is fresh, so the first joint is the one just made.
        SubLevelContainer.FixedJoint joint = SubLevelContainer.get(level).getJoints().get(0);
        assertEquals(dock, joint.parent());
        assertEquals(ship, joint.child());
    }

    @Test
    void magneticHoldFollowsTheAimUntilFrozenAndEndsOnLogout() {
        player.setEyePosition(new Vec3(0, 65, 0));
        player.setLookAngle(new Vec3(1, 0, 0));
        Vector3d grabbed = new Vector3d(0, 0.5, 0);
        // Eye (0, 65, 0) looking along +X at distance 5 puts the grabbed point at (5, 65, 0) after
        // one tick.
        MagneticGunServerController.start(player, new MagneticGunStartPayload(ship.getId(), grabbed, 5));
        NeoForge.EVENT_BUS.post(new ForgeSablePrePhysicsTickEvent(level));
        assertNear(new Vector3d(5, 65, 0), ship.toWorld(grabbed));

        player.setLookAngle(new Vec3(0, 0, 1));
        // Distance 5 + 3 = 8 along +Z gives (0, 65, 8).
        MagneticGunServerController.adjustDistance(player, 3);
        NeoForge.EVENT_BUS.post(new ForgeSablePrePhysicsTickEvent(level));
        assertNear(new Vector3d(0, 65, 8), ship.toWorld(grabbed));

        // While frozen the aim is ignored; after unfreezing, the next tick follows the -X look to
        // (-8, 65, 0).
        MagneticGunServerController.setFrozen(player, true);
        player.setLookAngle(new Vec3(-1, 0, 0));
        NeoForge.EVENT_BUS.post(new ForgeSablePrePhysicsTickEvent(level));
        assertNear(new Vector3d(0, 65, 8), ship.toWorld(grabbed));
        MagneticGunServerController.setFrozen(player, false);
        NeoForge.EVENT_BUS.post(new ForgeSablePrePhysicsTickEvent(level));
        assertNear(new Vector3d(-8, 65, 0), ship.toWorld(grabbed));

        // After logout the hold is gone, so looking up no longer moves the ship.
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.setLookAngle(new Vec3(0, 1, 0));
        NeoForge.EVENT_BUS.post(new ForgeSablePrePhysicsTickEvent(level));
        assertNear(new Vector3d(-8, 65, 0), ship.toWorld(grabbed));
    }

    @Test
    void anUnknownStructureIsAnIOExceptionThatChangesNothing() {
        UUID unknown = UUID.randomUUID();
        IOException rotation = assertThrows(IOException.class,
                () -> ToolgunRotationManager.begin(level, player.getUUID(), unknown, new Vector3d()));
        // The message must name the missing id.
        assertTrue(rotation.getMessage().contains(unknown.toString()));
        // An unknown parent must fail the weld and leave the ship's pose below unchanged.
        assertThrows(IOException.class, () -> ToolgunSimpleWeldManager.apply(level, ship.getId(), unknown,
                new Vector3d(), new Vector3d(), new Quaterniond(), new Vector3d()));
        assertNear(new Vector3d(10, 64, 10), ship.position());
        assertEquals(new Quaterniond(), ship.orientation());
    }
}
