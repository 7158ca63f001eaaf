package com.zensalio.aeronauticsstructuretool.toolgun.weld;

import com.zensalio.aeronauticsstructuretool.toolgun.transform.StructureTransformService;

import dev.ryanhcode.sable.sublevel.SubLevel;
import dev.ryanhcode.sable.sublevel.SubLevelContainer;

import java.io.IOException;

import net.minecraft.server.level.ServerLevel;

import org.joml.Quaterniond;
import org.joml.Vector3d;

/**
 * Welds one structure to another with the physics library's fixed joint.
 */
public final class WeldToolService {

    private WeldToolService() {
    }

    /**
     * Turns the child to the parent's orientation times the relative rotation, places it so its
     * local point lands on the parent's world point of (parent local point + offset), then joins
     * the two.
     */
    public static void simpleWeld(final ServerLevel level, final SimpleWeldRequest request) throws IOException {
        SubLevel child = StructureTransformService.subLevel(level, request.childSubLevelId());
        // Both lookups come before any change, so an unknown id leaves both structures as they
        // were.
        SubLevel parent = StructureTransformService.subLevel(level, request.parentSubLevelId());
        Vector3d parentAnchor = new Vector3d(request.parentLocalPoint()).add(request.parentLocalOffset());
        Vector3d target = parent.toWorld(parentAnchor);
        // The orientation is set first because placement uses the child's current orientation.
        child.orientation().set(new Quaterniond(parent.orientation()).mul(request.parentRelativeRotation()));
        StructureTransformService.placeLocalPointAt(child, request.childLocalPoint(), target);
        // The joint gets its own copies of the child point and the rotation. parentAnchor is
        // already a fresh vector.
        SubLevelContainer.get(level).addFixedJoint(parent, parentAnchor, child, new Vector3d(request.childLocalPoint()),
                new Quaterniond(request.parentRelativeRotation()));
    }
}
