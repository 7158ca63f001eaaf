/*
 * begin looks up the structure and saves copies of its position and orientation together with the
 * pivot. The adjust calls read that session and change the live pose in place. finish drops the
 * session and, when not confirmed, writes the saved pose back. Rotations and translations keep
 * separate maps keyed by player id, so one player can have one session of each at once. A missing
 * structure or session is reported as an IOException.
 */
package com.zensalio.aeronauticsstructuretool.toolgun.transform;

import com.zensalio.aeronauticsstructuretool.RotationAxisMode;

import dev.ryanhcode.sable.sublevel.SubLevel;
import dev.ryanhcode.sable.sublevel.SubLevelContainer;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerLevel;

import org.joml.Quaterniond;
import org.joml.Vector3d;

/**
 * Rotates and moves structures (sub-levels) in per-player sessions: begin records the structure
 * and its pose, each adjust changes the pose, finish keeps it or puts back the pose from begin.
 */
public final class StructureTransformService {

    /**
     * The start pose is copied at begin, so later adjusts don't change what a cancel restores.
     */
    private record Session(UUID subLevelId, Vector3d pivotLocalPoint, Vector3d startPosition, Quaterniond startOrientation) {}

    private static final Map<UUID, Session> ROTATIONS = new ConcurrentHashMap<>();
    private static final Map<UUID, Session> TRANSLATIONS = new ConcurrentHashMap<>();

    private StructureTransformService() {
    }

    /**
     * Turns a missing structure into an IOException that names the id, so callers fail before
     * changing anything.
     */
    public static SubLevel subLevel(final ServerLevel level, final UUID subLevelId) throws IOException {
        SubLevel subLevel = SubLevelContainer.get(level).getSubLevel(subLevelId);
        if (subLevel == null) {
            throw new IOException("Unknown structure " + subLevelId);
        }
        return subLevel;
    }

    /** Moves the structure, orientation kept, so that its local point lies on the world point. */
    public static void placeLocalPointAt(final SubLevel subLevel, final Vector3d localPoint, final Vector3d worldPoint) {
        // position = world point - orientation * local point; with no rotation, local (0, 0.5, 0)
        // and world (5, 65, 0) give (5, 64.5, 0). The result is written into the vector that
        // position() returns.
        subLevel.position().set(worldPoint).sub(subLevel.orientation().transform(new Vector3d(localPoint)));
    }

    private static void begin(final Map<UUID, Session> sessions, final ServerLevel level, final UUID playerId,
                              final UUID subLevelId, final Vector3d pivotLocalPoint) throws IOException {
        // The lookup comes first, so an unknown id throws before any session is stored; a second
        // begin replaces the player's earlier session of the same kind.
        SubLevel subLevel = subLevel(level, subLevelId);
        sessions.put(playerId, new Session(subLevelId, new Vector3d(pivotLocalPoint),
                new Vector3d(subLevel.position()), new Quaterniond(subLevel.orientation())));
    }

    private static Session session(final Map<UUID, Session> sessions, final UUID playerId) throws IOException {
        Session session = sessions.get(playerId);
        if (session == null) {
            throw new IOException("No session for player " + playerId);
        }
        return session;
    }

    private static void finish(final Map<UUID, Session> sessions, final ServerLevel level, final UUID playerId,
                               final boolean confirm) throws IOException {
        Session session = session(sessions, playerId);
        // The session is removed before the restore, so it is gone even if the structure lookup
        // below throws.
        sessions.remove(playerId);
        // Confirming leaves the current pose as it is.
        if (!confirm) {
            SubLevel subLevel = subLevel(level, session.subLevelId());
            subLevel.position().set(session.startPosition());
            subLevel.orientation().set(session.startOrientation());
        }
    }

    public static void beginRotation(final ServerLevel level, final UUID playerId, final UUID subLevelId,
                                     final Vector3d pivotLocalPoint) throws IOException {
        begin(ROTATIONS, level, playerId, subLevelId, pivotLocalPoint);
    }

    /**
     * Turns the structure by degreesDelta about the world axis through the pivot's world point, so
     * the pivot stays where it is.
     */
    public static void adjustRotation(final ServerLevel level, final UUID playerId, final RotationAxisMode axisMode,
                                      final double degreesDelta) throws IOException {
        Session session = session(ROTATIONS, playerId);
        SubLevel subLevel = subLevel(level, session.subLevelId());
        // The pivot's world point is read before turning, since the turn moves it.
        Vector3d pivotWorld = subLevel.toWorld(session.pivotLocalPoint());
        // premul applies the new turn after the current orientation, so the axis is a world axis
        // and turns add up across adjust calls. Example: at (10, 64, 10) with pivot (2, 0, 0), 90
        // degrees about Y sends the pivot offset to (0, 0, -2), so the position becomes (12, 64,
        // 12).
        subLevel.orientation().premul(new Quaterniond().fromAxisAngleRad(axisMode.direction(), Math.toRadians(degreesDelta)));
        placeLocalPointAt(subLevel, session.pivotLocalPoint(), pivotWorld);
    }

    public static void finishRotation(final ServerLevel level, final UUID playerId, final boolean confirm) throws IOException {
        finish(ROTATIONS, level, playerId, confirm);
    }

    public static void beginTranslation(final ServerLevel level, final UUID playerId, final UUID subLevelId,
                                        final Vector3d pivotLocalPoint) throws IOException {
        begin(TRANSLATIONS, level, playerId, subLevelId, pivotLocalPoint);
    }

    /** Moves the structure by distanceDelta along the world axis. */
    public static void adjustTranslation(final ServerLevel level, final UUID playerId, final RotationAxisMode axisMode,
                                         final double distanceDelta) throws IOException {
        Session session = session(TRANSLATIONS, playerId);
        // position += distanceDelta * axis; 5 along X from (10, 64, 10) gives (15, 64, 10). The
        // pivot plays no part here.
        subLevel(level, session.subLevelId()).position().fma(distanceDelta, axisMode.direction());
    }

    public static void finishTranslation(final ServerLevel level, final UUID playerId, final boolean confirm) throws IOException {
        finish(TRANSLATIONS, level, playerId, confirm);
    }

    /** The structure's pose position becomes the given world position; its orientation is kept. */
    public static void teleportToWorldPosition(final ServerLevel level, final UUID subLevelId,
                                               final Vector3d desiredPosePosition) throws IOException {
        // Needs no session and changes nothing a session saved, so a later cancel still writes the
        // start pose back.
        subLevel(level, subLevelId).position().set(desiredPosePosition);
    }
}
