package com.zensalio.aeronauticsstructuretool.toolgun.weld;

import java.util.UUID;

import org.joml.Quaterniond;
import org.joml.Vector3d;

/**
 * A weld of a child structure to a parent: the points and offset are in each structure's local
 * space, the rotation is the child's rotation relative to the parent.
 */
public record SimpleWeldRequest(
    UUID childSubLevelId,
    UUID parentSubLevelId,
    Vector3d childLocalPoint,
    Vector3d parentLocalPoint,
    Quaterniond parentRelativeRotation,
    Vector3d parentLocalOffset
) {
}
