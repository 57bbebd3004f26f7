// Stand-in for Minecraft 1.12.2's movement input of one tick: strafe, forward and sneak.
package net.minecraft.util;

public class MovementInput
{
    public float field_78902_a;
    public float field_192832_b;
    public boolean field_78899_d;
}
