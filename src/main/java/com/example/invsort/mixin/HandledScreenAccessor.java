package com.example.invsort.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Read-only accessors for the {@code x}, {@code y}, and
 * {@code backgroundWidth} fields of the handled screen, which has no
 * public getters for them.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public interface HandledScreenAccessor {
    /**
     * Each string must name the target field exactly. The invsort$ prefix keeps these methods
     * apart from other mixins' names.
     */
    @Accessor("x")
    int invsort$getX();

    @Accessor("y")
    int invsort$getY();

    @Accessor("backgroundWidth")
    int invsort$getBackgroundWidth();
}
