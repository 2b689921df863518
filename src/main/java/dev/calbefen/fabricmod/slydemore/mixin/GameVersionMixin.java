/*
 * Makes class_6489 implement GameVersion on the client; any same-signature methods it already has
 * override the -1 defaults.
 */
package dev.calbefen.fabricmod.slydemore.mixin;

import dev.calbefen.fabricmod.slydemore.GameVersion;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_6489;

import org.spongepowered.asm.mixin.Mixin;

@Environment(EnvType.CLIENT)
@Mixin(class_6489.class)
public interface GameVersionMixin extends GameVersion {}
