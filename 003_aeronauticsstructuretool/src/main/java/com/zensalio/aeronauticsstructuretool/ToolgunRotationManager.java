/*
 * Static entry point for rotating a sub-level, where begin, adjust and finish each pass their
 * arguments unchanged to the matching StructureTransformService rotation method and let any
 * IOException reach the caller.
 */
package com.zensalio.aeronauticsstructuretool;

import com.zensalio.aeronauticsstructuretool.toolgun.transform.StructureTransformService;

import java.io.IOException;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;

import org.joml.Vector3d;

@Deprecated
public final class ToolgunRotationManager {

    /**
     * Private constructor, so this holder of static methods cannot be instantiated.
     */
    private ToolgunRotationManager() {
    }

    public static void begin(final ServerLevel level, final UUID playerId, final UUID subLevelId, final Vector3d pivotLocalPoint) throws IOException {
        StructureTransformService.beginRotation(level, playerId, subLevelId, pivotLocalPoint);
    }

    public static void adjust(final ServerLevel level, final UUID playerId, final RotationAxisMode axisMode, final double degreesDelta) throws IOException {
        StructureTransformService.adjustRotation(level, playerId, axisMode, degreesDelta);
    }

    /**
     * The confirm flag is passed through as is; what true or false does is decided by
     * StructureTransformService.
     */
    public static void finish(final ServerLevel level, final UUID playerId, final boolean confirm) throws IOException {
        StructureTransformService.finishRotation(level, playerId, confirm);
    }
}
