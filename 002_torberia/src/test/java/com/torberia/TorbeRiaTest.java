/*
 * Checks that TorbeRia writes exactly one heap snapshot line to standard error at the 6000th
 * server tick and none before it. It does this by capturing System.err around 6000 posted tick
 * events.
 */
package com.torberia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.junit.jupiter.api.Test;

class TorbeRiaTest {

    @Test
    void logsOneHeapSnapshotEvery6000ServerTicks() {
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush makes each line reach the buffer at once. The original stream is restored in
        // finally, so a failure can't leave later tests writing into the buffer.
        System.setErr(new PrintStream(captured, true));
        try {
            new TorbeRia();
            for (int tick = 1; tick < 6000; tick++) {
                NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
            }
            // After 5999 ticks nothing may have been logged yet.
            assertEquals(List.of(), snapshots(captured.toString()));
            NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
        } finally {
            System.setErr(err);
        }

        List<String> snapshots = snapshots(captured.toString());
        assertEquals(1, snapshots.size(), captured.toString());
        // The line must give the tick, used and total megabytes, and a percentage; used can't
        // exceed total.
        Matcher numbers = Pattern.compile("tick 6000: (\\d+)MB / (\\d+)MB \\((\\d+)% used\\)").matcher(snapshots.get(0));
        assertTrue(numbers.find(), snapshots.get(0));
        assertTrue(Long.parseLong(numbers.group(1)) <= Long.parseLong(numbers.group(2)));
    }

    private static List<String> snapshots(String log) {
        return log.lines().filter(line -> line.contains("Heap snapshot")).toList();
    }
}
