/*
 * Holds the single gun service that the mod's constructor registers on the bus and that the gun's
 * static methods act on.
 */
package com.zensalio.aeronauticsstructuretool.server;

import com.zensalio.aeronauticsstructuretool.toolgun.magnetic.MagneticGunServerService;

/**
 * The server-side service instances.
 */
public final class ServerServices {
    public static final MagneticGunServerService MAGNETIC_GUN = new MagneticGunServerService();

    private ServerServices() {
    }
}
