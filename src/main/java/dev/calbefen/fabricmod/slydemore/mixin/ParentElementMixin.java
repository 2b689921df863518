/*
 * Intercepts class_4069's method_25406 at its start and, for the protocol versions the condition
 * picks, supplies the result itself, skipping the original body. The result comes from
 * method_25399's element on button 0, or else from the element method_19355 finds; other versions
 * run the original method unchanged.
 */
package dev.calbefen.fabricmod.slydemore.mixin;

import dev.calbefen.fabricmod.slydemore.GameVersion;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_155;
import net.minecraft.class_364;
import net.minecraft.class_4069;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_4069.class)
public interface ParentElementMixin {
  @Inject(method = "method_25406", at = @At("HEAD"), cancellable = true)
  default void inject$mouseReleased(final double mouseX, final double mouseY, final int button, final CallbackInfoReturnable<Boolean> callbackInfo) {
    final GameVersion gameVersion = (GameVersion) class_155.method_16673();
    int protocolVersion = gameVersion.protocolVersion();
    // -1 means protocolVersion() was not supplied. If both accessors stay -1, the check below
    // still passes, since -1 has bit 30 set and is below the limit.
    if (protocolVersion == -1) {
      protocolVersion = gameVersion.getProtocolVersion();
    }
    // Only applies to release protocol versions up to 766 and snapshot protocol versions below 0x400000C1
    if (((protocolVersion & 0x40000000) != 0 || protocolVersion <= 766) && protocolVersion < 0x400000C1) {
      // method_25398(false) runs before the null check, so the flag clears even when there is no
      // element to forward to.
      if (button == 0 && this.method_25397()) {
        this.method_25398(false);
        final class_364 guiEventListener = this.method_25399();
        if (guiEventListener != null) {
          callbackInfo.setReturnValue(guiEventListener.method_25406(mouseX, mouseY, button));
          return;
        }
      }
      // An empty Optional or a false reply from the element gives false.
      callbackInfo.setReturnValue(this.method_19355(mouseX, mouseY).filter(element -> element.method_25406(mouseX, mouseY, button)).isPresent());
    }
  }

  @Shadow
  boolean method_25397();
  @Shadow
  void method_25398(boolean dragging);
  @Shadow
  @Nullable
  class_364 method_25399();
  @Shadow
  Optional<class_364> method_19355(final double mouseX, final double mouseY);
}
