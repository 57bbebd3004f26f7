// Stand-in for Forge's event, posted each tick after the game filled a player's movement input.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovementInput;
import net.minecraftforge.fml.common.eventhandler.Event;

public class InputUpdateEvent extends Event
{
    private final EntityPlayer player;
    private final MovementInput input;

    public InputUpdateEvent(EntityPlayer player, MovementInput input)
    {
        this.player = player;
        this.input = input;
    }

    public EntityPlayer getEntityPlayer()
    {
        return player;
    }

    public MovementInput getMovementInput()
    {
        return input;
    }
}
