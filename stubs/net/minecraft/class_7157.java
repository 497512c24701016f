// Stand-in for net.minecraft.command.CommandRegistryAccess: a parameter type only.
package net.minecraft;

public interface class_7157 {
}
