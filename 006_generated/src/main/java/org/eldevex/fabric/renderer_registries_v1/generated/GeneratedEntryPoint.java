/*
 * Declares a NeoForge mod class under MOD_ID, whose constructor takes the mod event bus and
 * registers nothing on it.
 */
package org.eldevex.fabric.renderer_registries_v1.generated;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(value = GeneratedEntryPoint.MOD_ID)
public class GeneratedEntryPoint {
    public static final String MOD_ID = "fabric_renderer_registries_v1";
    /**
     * Same words as MOD_ID, joined by hyphens instead of underscores.
     */
    public static final String RAW_MOD_ID = "fabric-renderer-registries-v1";

    public GeneratedEntryPoint(IEventBus modBus) {
    }

}
