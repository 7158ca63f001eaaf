package com.lorsara.num_flux;

import java.lang.management.ManagementFactory;
import java.util.List;
import java.util.Locale;

import net.minecraft.Util;

/**
 * Values the game computes on every call, computed once when this class loads; the mixins hand
 * them out instead.
 */
public final class NumFlux {
    /** The background-thread limit from max.bg.threads when it holds 1 to 255, else 255. */
    public static final int MAX_THREADS = maxThreads(System.getProperty("max.bg.threads"));
    /**
     * Matched on the lower-cased os.name in order, so the first test that matches wins; a null or
     * unmatched name gives UNKNOWN.
     */
    public static final Util.OS PLATFORM = platform(System.getProperty("os.name"));
    /** The JVM's input arguments that start with -X. */
    public static final List<String> JVM_ARGS = ManagementFactory.getRuntimeMXBean().getInputArguments().stream()
            .filter(argument -> argument.startsWith("-X"))
            .toList();

    private NumFlux() {}

    private static int maxThreads(String property) {
        if (property != null) {
            try {
                int threads = Integer.parseInt(property);
                if (threads >= 1 && threads <= 255) {
                    return threads;
                }
            } catch (NumberFormatException ignored) {
                // Not an integer: the default applies.
            }
        }
        // Also reached for integers outside 1 to 255, such as 0 or 300.
        return 255;
    }

    private static Util.OS platform(String osName) {
        String os = osName == null ? "" : osName.toLowerCase(Locale.ROOT);
        if (os.contains("win")) {
            return Util.OS.WINDOWS;
        } else if (os.contains("mac")) {
            return Util.OS.OSX;
        } else if (os.contains("solaris") || os.contains("sunos")) {
            return Util.OS.SOLARIS;
        } else if (os.contains("linux") || os.contains("unix")) {
            return Util.OS.LINUX;
        }
        return Util.OS.UNKNOWN;
    }
}
