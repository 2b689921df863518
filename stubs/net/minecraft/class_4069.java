// Stand-in for the game's parent GUI element, with the game's own release handling.
package net.minecraft;

import java.util.Optional;

public interface class_4069 extends class_364 {
  boolean method_25397();
  void method_25398(boolean dragging);
  class_364 method_25399();
  Optional<class_364> method_19355(double mouseX, double mouseY);

  @Override
  default boolean method_25406(final double mouseX, final double mouseY, final int button) {
    method_25398(false);
    return method_19355(mouseX, mouseY).filter(element -> element.method_25406(mouseX, mouseY, button)).isPresent();
  }
}
