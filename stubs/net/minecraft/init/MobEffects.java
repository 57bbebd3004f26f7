// Stand-in for Minecraft 1.12.2's effect registry: field_76440_q is blindness.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects
{
    public static final Potion field_76440_q = new Potion();
}
