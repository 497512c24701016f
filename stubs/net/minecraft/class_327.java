// Stand-in for net.minecraft.client.font.TextRenderer: a type only.
package net.minecraft;

public class class_327 {
}
