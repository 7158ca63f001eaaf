package com.zensalio.aeronauticsstructuretool;

import com.zensalio.aeronauticsstructuretool.server.ServerServices;

import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

/**
 * The mod's entry: registers the magnetic gun's tick and logout handlers on the game's bus.
 */
@Mod(AeronauticsStructureTool.MOD_ID)
public class AeronauticsStructureTool {
    public static final String MOD_ID = "aeronauticsstructuretool";

    public AeronauticsStructureTool() {
        // Registers the shared instance, so the bus handlers read the same holds map as the static
        // start and stop calls.
        NeoForge.EVENT_BUS.register(ServerServices.MAGNETIC_GUN);
    }
}
