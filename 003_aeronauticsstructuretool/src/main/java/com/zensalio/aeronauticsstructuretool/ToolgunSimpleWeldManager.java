/*
 * Static entry point for a simple weld between two sub-levels, packing the loose arguments into
 * one SimpleWeldRequest for WeldToolService.
 */
package com.zensalio.aeronauticsstructuretool;

import com.zensalio.aeronauticsstructuretool.toolgun.weld.SimpleWeldRequest;
import com.zensalio.aeronauticsstructuretool.toolgun.weld.WeldToolService;

import java.io.IOException;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;

import org.joml.Quaterniond;
import org.joml.Vector3d;

@Deprecated
public final class ToolgunSimpleWeldManager {

    private ToolgunSimpleWeldManager() {
    }

    public static void apply(
        final ServerLevel level,
        final UUID childSubLevelId,
        final UUID parentSubLevelId,
        final Vector3d childLocalPoint,
        final Vector3d parentLocalPoint,
        final Quaterniond parentRelativeRotation,
        final Vector3d parentLocalOffset
    ) throws IOException {
        // The arguments go into the request in the same order they arrive, and the pairs share
        // types (two UUIDs, then Vector3d points), so swapping child and parent at a call site
        // still compiles but welds the wrong way round.
        WeldToolService.simpleWeld(
            level,
            new SimpleWeldRequest(
                childSubLevelId,
                parentSubLevelId,
                childLocalPoint,
                parentLocalPoint,
                parentRelativeRotation,
                parentLocalOffset
            )
        );
    }
}
