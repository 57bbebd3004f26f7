// Stand-in for Minecraft 1.12.2's client (the host game): the one running game, its settings and
// its local player, which the game sets when a world is joined.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.settings.GameSettings;

public class Minecraft
{
    private static final Minecraft GAME = new Minecraft();

    public final GameSettings field_71474_y = new GameSettings();
    public EntityPlayerSP field_71439_g;

    public static Minecraft func_71410_x()
    {
        return GAME;
    }
}
