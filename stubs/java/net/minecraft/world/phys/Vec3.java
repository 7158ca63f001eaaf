// Stand-in for the game's Vec3: an immutable vector of three doubles.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
}
