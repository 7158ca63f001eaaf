// Stand-in for the game's server-side level (world): a plain object that players and the physics
// library's structures belong to.
package net.minecraft.server.level;

public class ServerLevel {
}
