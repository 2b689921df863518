// Stand-in for the game's GUI element.
package net.minecraft;

public interface class_364 {
  boolean method_25406(double mouseX, double mouseY, int button);
}
