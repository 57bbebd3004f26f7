// Stand-in for Minecraft 1.12.2's key binding: whether the host holds the key down.
package net.minecraft.client.settings;

public class KeyBinding
{
    public boolean held;

    public boolean func_151470_d()
    {
        return held;
    }
}
