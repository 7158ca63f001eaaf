package com.zensalio.aeronauticsstructuretool;

import java.util.UUID;

import org.joml.Vector3d;

/**
 * What the client sends when the magnetic gun grabs a structure: the structure's id, the grabbed
 * point in the structure's local space, and the distance to hold it at.
 */
public record MagneticGunStartPayload(UUID subLevelId, Vector3d localPoint, double distance) {
}
