/*
 * Logs a heap-usage snapshot every few minutes of server time. The constructor registers the
 * instance on the NeoForge event bus, so onServerTick runs after each server tick. It counts ticks
 * in a static counter, and on each multiple of the interval it combines the two static memory
 * helpers into used, total and percentage figures.
 */
package com.torberia;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.slf4j.Logger;

/**
 * TorbeRia — Memory optimization module.
 * Provides memory-check utilities and periodic memory reporting.
 */
@Mod(TorbeRia.MOD_ID)
public class TorbeRia {
    public static final String MOD_ID = "torberia";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * At 20 ticks per second, 6000 ticks is 5 minutes.
     */
    public static final int MEMORY_REPORT_INTERVAL_TICKS = 6000;

    private static int tickCounter = 0;

    public TorbeRia() {
        LOGGER.info("[TorbeRia] Memory optimization module loaded!");
        LOGGER.info("[TorbeRia] Memory report interval: {} ticks ({} minutes)",
            MEMORY_REPORT_INTERVAL_TICKS, MEMORY_REPORT_INTERVAL_TICKS / 20 / 60);
        NeoForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onServerTick(ServerTickEvent.Post event) {
        tickCounter++;
        if (tickCounter % MEMORY_REPORT_INTERVAL_TICKS == 0) {
            long usedMB = usedMemoryMB();
            // Free memory includes unallocated headroom, so this total equals the JVM's maximum
            // heap.
            long totalMB = usedMB + freeMemoryMB();
            // Math.max avoids division by zero. For example, 512 MB used of 2048 MB gives 25.
            int usedPercent = (int)(usedMB * 100 / Math.max(totalMB, 1));
            LOGGER.info("[TorbeRia] Heap snapshot at tick {}: {}MB / {}MB ({}% used)",
                tickCounter, usedMB, totalMB, usedPercent);
        }
    }

    /**
     * Utility: Get used memory in megabytes.
     */
    public static long usedMemoryMB() {
        Runtime rt = Runtime.getRuntime();
        return (rt.totalMemory() - rt.freeMemory()) / 1024L / 1024L;
    }

    /**
     * Utility: Get free memory in megabytes.
     */
    public static long freeMemoryMB() {
        Runtime rt = Runtime.getRuntime();
        // This is the unallocated heap (max minus total) plus the free part of the allocated heap.
        return (rt.maxMemory() - rt.totalMemory() + rt.freeMemory()) / 1024L / 1024L;
    }
}
