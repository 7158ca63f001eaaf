// Stand-in for the game's player entity: a plain player with nothing the project's code calls.
package net.minecraft.world.entity.player;

public class Player {
}
