// Stand-in for the game's composter block: only its EmptyContainer, whose getSlotsForFace a NumFlux
// mixin replaces at HEAD.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public class ComposterBlock {
    public static class EmptyContainer {
        public int[] getSlotsForFace(Direction side) {
            throw new UnsupportedOperationException("stand-in: replaced by a mixin");
        }
    }
}
