// Stand-in for the game's Mth: only sin.
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    /**
     * This is an exact sine. The game's Mth.sin reads a 65536-entry table.
     */
    public static float sin(float value) {
        return (float) Math.sin(value);
    }
}
