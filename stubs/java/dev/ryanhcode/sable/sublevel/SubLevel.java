// Stand-in for the physics library's structure (sub-level): an id and a pose. A local point's world
// position is position + orientation * point. Plain: no physics simulation.
package dev.ryanhcode.sable.sublevel;

import java.util.UUID;

import org.joml.Quaterniond;
import org.joml.Vector3d;

public class SubLevel {
    private final UUID id;
    private final Vector3d position;
    private final Quaterniond orientation;

    public SubLevel(UUID id, Vector3d position, Quaterniond orientation) {
        this.id = id;
        this.position = position;
        this.orientation = orientation;
    }

    public UUID getId() {
        return this.id;
    }

    /** The pose's position, changed in place. */
    public Vector3d position() {
        return this.position;
    }

    /** The pose's orientation, changed in place. */
    public Quaterniond orientation() {
        return this.orientation;
    }

    public Vector3d toWorld(Vector3d localPoint) {
        return this.orientation.transform(new Vector3d(localPoint)).add(this.position);
    }
}
