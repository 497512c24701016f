// Stand-in for net.minecraft.sound.SoundEvent.
package net.minecraft;

public record class_3414(String id) {
}
