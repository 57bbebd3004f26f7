// Stand-in for Forge's main class: the game's event bus. A host (or a test) may put a new one.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge
{
    public static EventBus EVENT_BUS = new EventBus();
}
