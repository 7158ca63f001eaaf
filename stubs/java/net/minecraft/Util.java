// Stand-in for the game's Util class: the members that NumFlux's UtilMixin replaces at HEAD, whose
// own bodies are not here.
package net.minecraft;

import java.util.stream.Stream;

public class Util {
    public enum OS {
        LINUX, SOLARIS, WINDOWS, OSX, UNKNOWN
    }

    public static int getMaxThreads() {
        throw new UnsupportedOperationException("stand-in: replaced by a mixin");
    }

    public static OS getPlatform() {
        throw new UnsupportedOperationException("stand-in: replaced by a mixin");
    }

    public static Stream<String> getVmArguments() {
        throw new UnsupportedOperationException("stand-in: replaced by a mixin");
    }

    public static String sanitizeName(String name, CharPredicate predicate) {
        throw new UnsupportedOperationException("stand-in: replaced by a mixin");
    }
}
