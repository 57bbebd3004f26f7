// Stand-in for Minecraft 1.12.2's potion effect type.
package net.minecraft.potion;

public class Potion
{
}
