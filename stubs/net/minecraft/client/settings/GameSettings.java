// Stand-in for Minecraft 1.12.2's game settings: the sneak and sprint key bindings.
package net.minecraft.client.settings;

public class GameSettings
{
    public final KeyBinding field_74311_E = new KeyBinding();
    public final KeyBinding field_151444_V = new KeyBinding();
}
