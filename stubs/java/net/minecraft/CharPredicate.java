// Stand-in for the game's CharPredicate: a test on one char.
package net.minecraft;

@FunctionalInterface
public interface CharPredicate {
    boolean test(char c);
}
