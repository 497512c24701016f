// Stand-in for net.minecraft.sound.SoundEvents: the two sounds the mod plays.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_34376 = new class_3414("item.bundle.insert");
    public static final class_3414 field_15008 = new class_3414("entity.villager.no");
}
