package com.zensalio.aeronauticsstructuretool;

import org.joml.Vector3d;

/**
 * The world axis that a rotation turns about, or that a move runs along.
 */
public enum RotationAxisMode {
    X(1.0, 0.0, 0.0),
    Y(0.0, 1.0, 0.0),
    Z(0.0, 0.0, 1.0);

    private final double x;
    private final double y;
    private final double z;

    RotationAxisMode(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** A new unit vector along the axis. */
    public Vector3d direction() {
        // A new vector on each call, so callers may scale or change it without altering the
        // constant.
        return new Vector3d(this.x, this.y, this.z);
    }
}
