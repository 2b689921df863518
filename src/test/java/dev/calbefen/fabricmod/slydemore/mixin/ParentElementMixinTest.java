/*
 * Tests a mouse-release hook by building a screen by hand: it calls the injected handler first and
 * uses the stubbed default only when the callback is not cancelled. release sets the shared static
 * version, builds a fresh Screen and reports three things: the return value, which element took
 * the release, and the final dragging flag.
 */
package dev.calbefen.fabricmod.slydemore.mixin;

import static org.junit.Assert.assertEquals;

import java.util.Optional;

import net.minecraft.*;

import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Weaves the mixins in by hand, as Mixin would. */
public class ParentElementMixinTest {
  /**
   * Both accessors are components, so a test can give a value to either one.
   */
  record Version(int getProtocolVersion, int protocolVersion) implements class_6489, GameVersionMixin {}

  static final class Screen implements class_4069, ParentElementMixin {
    String took = "none";
    /**
     * Each element records its name in took and returns true, because the assignment's result is
     * never null.
     */
    final class_364 slider = (x, y, b) -> (took = "slider") != null, button = (x, y, b) -> (took = "button") != null;
    /**
     * Starts true so the tests can see whether the release cleared it.
     */
    boolean dragging = true;
    class_364 focused;

    @Override
    public boolean method_25406(final double mouseX, final double mouseY, final int button) {
      // The second argument makes the callback cancellable; if the handler cancels, its return
      // value is used and the default is skipped.
      final var callbackInfo = new CallbackInfoReturnable<Boolean>("method_25406", true);
      inject$mouseReleased(mouseX, mouseY, button, callbackInfo);
      return callbackInfo.isCancelled() ? callbackInfo.getReturnValue() : class_4069.super.method_25406(mouseX, mouseY, button);
    }

    @Override public boolean method_25397() { return dragging; }
    @Override public void method_25398(final boolean dragging) { this.dragging = dragging; }
    @Override public class_364 method_25399() { return focused; }
    @Override public Optional<class_364> method_19355(final double mouseX, final double mouseY) {
      // An x below 100 hits the slider, 100 to 199 the button, and 200 or more nothing, so at x
      // 150 focus and hover can differ.
      return Optional.ofNullable(mouseX < 100 ? slider : mouseX < 200 ? button : null);
    }
  }

  /** -1 for an accessor the version lacks; gives "returned took dragging". */
  static String release(final int getProtocolVersion, final int protocolVersion, final boolean focused, final double mouseX, final int button) {
    // Each call replaces the version that method_16673 returns.
    class_155.version = new Version(getProtocolVersion, protocolVersion);
    final var screen = new Screen();
    screen.focused = focused ? screen.slider : null;
    return screen.method_25406(mouseX, 0, button) + " " + screen.took + " " + screen.dragging;
  }

  public static void main(final String[] args) {
    // Integer.decode also accepts hex such as 0x400000C0.
    System.out.println("returned, took, dragging: " + release(Integer.decode(args[0]), -1, true, Double.parseDouble(args[1]), Integer.parseInt(args[2])));
  }

  @Test
  public void leftReleaseAfterDragGoesToDraggedElementOnly() {
    // At x 150 the button is under the mouse, yet the focused slider is expected to take left
    // button 0.
    assertEquals("true slider false", release(766, -1, true, 150, 0));
    assertEquals("true slider false", release(0x400000C0, -1, true, 150, 0));
  }

  @Test
  public void otherReleasesGoToElementUnderMouse() {
    assertEquals("true button true", release(766, -1, true, 150, 1));
    assertEquals("true button false", release(766, -1, false, 150, 0));
    assertEquals("false none false", release(766, -1, false, 250, 0));
  }

  @Test
  public void newerGamesKeepTheirOwnHandling() {
    assertEquals("true button false", release(767, -1, true, 150, 0));
    assertEquals("true button false", release(0x400000C1, -1, true, 150, 0));
    assertEquals("true button false", release(-1, 767, true, 150, 0));
    // With both accessors at -1, the slider path is expected.
    assertEquals("true slider false", release(-1, -1, true, 150, 0));
  }
}
