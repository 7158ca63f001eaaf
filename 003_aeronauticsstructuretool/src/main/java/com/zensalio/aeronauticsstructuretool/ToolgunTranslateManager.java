/*
 * Static entry point for moving a sub-level, where begin, adjust and finish pass straight to the
 * StructureTransformService translation methods and IOExceptions reach the caller.
 */
package com.zensalio.aeronauticsstructuretool;

import com.zensalio.aeronauticsstructuretool.toolgun.transform.StructureTransformService;

import java.io.IOException;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;

import org.joml.Vector3d;

@Deprecated
public final class ToolgunTranslateManager {

    private ToolgunTranslateManager() {
    }

    public static void begin(final ServerLevel level, final UUID playerId, final UUID subLevelId, final Vector3d pivotLocalPoint) throws IOException {
        StructureTransformService.beginTranslation(level, playerId, subLevelId, pivotLocalPoint);
    }

    /**
     * Translation uses the same RotationAxisMode type as rotation to pick the axis, with
     * distanceDelta in place of degrees.
     */
    public static void adjust(final ServerLevel level, final UUID playerId, final RotationAxisMode axisMode, final double distanceDelta) throws IOException {
        StructureTransformService.adjustTranslation(level, playerId, axisMode, distanceDelta);
    }

    public static void finish(final ServerLevel level, final UUID playerId, final boolean confirm) throws IOException {
        StructureTransformService.finishTranslation(level, playerId, confirm);
    }

    /**
     * Unlike the other methods here it takes no player id, so it does not depend on a begin call
     * and goes straight to StructureTransformService with the target world position.
     */
    public static void teleportToWorldPosition(final ServerLevel level, final UUID subLevelId, final Vector3d desiredPosePosition) throws IOException {
        StructureTransformService.teleportToWorldPosition(level, subLevelId, desiredPosePosition);
    }
}
