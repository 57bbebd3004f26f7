// Stand-in for Minecraft 1.12.2's player capabilities: field_75101_c is "may fly".
package net.minecraft.entity.player;

public class PlayerCapabilities
{
    public boolean field_75101_c;
}
