// Stand-in for the game's version type.
package net.minecraft;

public interface class_6489 {}
