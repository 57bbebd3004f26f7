// Stand-in for Minecraft 1.12.2's food bar: full (20) for a new player.
package net.minecraft.util;

public class FoodStats
{
    public int foodLevel = 20;

    public int func_75116_a()
    {
        return foodLevel;
    }
}
