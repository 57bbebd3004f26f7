/*
 * Applies toggle behaviour for sneak and sprint on each movement-input update of the local player.
 * Each key is edge-detected against its state at the previous update, and a fresh press flips a
 * static latch. The sneak latch is written into the movement input and scales the movement values
 * by 0.3. The sprint latch starts sprinting when the usual conditions hold. Latches are dropped
 * when toggle mode is off or for certain player states, and clear methods let the controls screen
 * reset them.
 */
package com.fenrivo.toggleoptions.client;

import com.fenrivo.toggleoptions.ToggleOptionsConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.init.MobEffects;
import net.minecraft.util.MovementInput;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class InputHandler
{
    /**
     * Applied by multiplication when sneak turns on and by division when it turns off.
     */
    private static final double SNEAK_SPEED_FACTOR = 0.3;

    // --- sprint constants ----------------------------------------------

    private static final float SPRINT_FORWARD_THRESHOLD = 0.8f;
    /**
     * Sprint needs food above 6, unless the player's capabilities field_75101_c is set.
     */
    private static final float SPRINT_FOOD_THRESHOLD    = 6.0f;

    private static boolean sneakLatched;
    private static boolean sneakKeyWasDown;

    private static boolean sprintLatched;
    private static boolean sprintKeyWasDown;

    public static void clearSneakLatch()
    {
        sneakLatched    = false;
        sneakKeyWasDown = false;
    }

    public static void clearSprintLatch()
    {
        sprintLatched    = false;
        sprintKeyWasDown = false;
    }

    @SubscribeEvent
    public void onInputUpdate(InputUpdateEvent event)
    {
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP player = mc.field_71439_g;

        // Skips updates when there is no player or the event is for a different entity.
        if (player == null || event.getEntityPlayer() != player)
            return;

        MovementInput input = event.getMovementInput();

        updateSneak(mc, player, input);
        updateSprint(mc, player, input);
    }

    private static void updateSneak(Minecraft mc, EntityPlayerSP player, MovementInput input)
    {
        boolean keyDown    = mc.field_71474_y.field_74311_E.func_151470_d();
        // True only on the first update with the key down: a key held across three updates gives
        // true, false, false.
        boolean justPressed = keyDown && !sneakKeyWasDown;
        // Recorded before the early return, so edge detection stays current even while toggle mode
        // is off.
        sneakKeyWasDown    = keyDown;

        // In hold mode, or in these player states, the latch is dropped and the input is left as
        // the game produced it.
        if (!ToggleOptionsConfig.isToggleSneak() || player.func_184218_aH() || player.field_70128_L)
        {
            sneakLatched = false;
            return;
        }

        if (justPressed)
            sneakLatched = !sneakLatched;

        applySneak(input, sneakLatched);
    }

    // --- sprint --------------------------------------------------------

    private static void updateSprint(Minecraft mc, EntityPlayerSP player, MovementInput input)
    {
        boolean keyDown    = mc.field_71474_y.field_151444_V.func_151470_d();
        boolean justPressed = keyDown && !sprintKeyWasDown;
        sprintKeyWasDown   = keyDown;

        if (!ToggleOptionsConfig.isToggleSprint() || player.field_70128_L)
        {
            sprintLatched = false;
            return;
        }

        if (justPressed)
            sprintLatched = !sprintLatched;

        // This handler only ever starts sprinting and never stops it.
        if (!sprintLatched)
            return;

        // Respect the usual preconditions for enabling sprint.
        if (!player.func_70051_ag()
                && input.field_192832_b >= SPRINT_FORWARD_THRESHOLD
                && canSprint(player))
            player.func_70031_b(true);
    }

    /**
     * Needs food or field_75101_c, plus func_184587_cr false and the listed effect absent.
     */
    private static boolean canSprint(EntityPlayerSP player)
    {
        boolean hasFood = player.func_71024_bL().func_75116_a() > SPRINT_FOOD_THRESHOLD
                || player.field_71075_bZ.field_75101_c;
        return hasFood && !player.func_184587_cr() && !player.func_70644_a(MobEffects.field_76440_q);
    }

    // --- helpers -------------------------------------------------------

    /** Scales the movement vector when the sneak state changes. */
    private static void applySneak(MovementInput input, boolean sneak)
    {
        // The early return keeps scaling to once per change of the flag, so repeated calls with
        // the same state leave the values alone.
        if (input.field_78899_d == sneak)
            return;

        if (sneak)
        {
            input.field_78902_a  *= SNEAK_SPEED_FACTOR;
            input.field_192832_b *= SNEAK_SPEED_FACTOR;
        }
        else
        {
            // Reverses the multiplication: a forward value of 1.0 scaled to 0.3 returns to 1.0.
            input.field_78902_a  /= SNEAK_SPEED_FACTOR;
            input.field_192832_b /= SNEAK_SPEED_FACTOR;
        }

        input.field_78899_d = sneak;
    }
}
