/*
 * Adds a row of two mode buttons to the controls screen and reacts to clicks on them. After the
 * screen builds its widgets, onInitGui places the sneak and sprint buttons side by side, keeps
 * them in instance fields and shifts the key-binding list down to make room. A click on either
 * button flips the matching flag in ToggleOptionsConfig, resets the matching latch in InputHandler
 * and rebuilds the label. Clicks are matched by object identity, so each init's new buttons
 * replace the earlier ones.
 */
package com.fenrivo.toggleoptions.client;

import com.fenrivo.toggleoptions.ToggleOptionsConfig;

import java.lang.reflect.Field;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiControls;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSlot;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Toggle-mode row on the controls page.
 */
public class ControlsGuiHandler
{
    private static final int SNEAK_BUTTON_ID = 9137;
    private static final int SPRINT_BUTTON_ID = 9138;
    private static final int BUTTON_WIDTH     = 150;
    private static final int BUTTON_HEIGHT    = 20;
    /**
     * With COLUMN_WIDTH 160, the left button spans center-155 to center-5 and the right one spans
     * center+5 to center+155, leaving a symmetric 10-pixel gap.
     */
    private static final int BUTTON_X_OFFSET  = -155;
    private static final int COLUMN_WIDTH     = BUTTON_WIDTH + 10;
    /**
     * Works out to y = 66, so the row's bottom edge is at 86.
     */
    private static final int BUTTON_Y         = 18 + 24 * 2;
    private static final int LIST_OFFSET      = 24;

    private GuiButton sneakButton;
    private GuiButton sprintButton;

    @SubscribeEvent
    public void onInitGui(GuiScreenEvent.InitGuiEvent.Post event)
    {
        GuiScreen screen = event.getGui();

        if (!(screen instanceof GuiControls))
            return;

        int leftX = screen.field_146294_l / 2 + BUTTON_X_OFFSET;

        this.sneakButton = new GuiButton(SNEAK_BUTTON_ID, leftX, BUTTON_Y,
                BUTTON_WIDTH, BUTTON_HEIGHT, sneakLabel());
        this.sprintButton = new GuiButton(SPRINT_BUTTON_ID, leftX + COLUMN_WIDTH, BUTTON_Y,
                BUTTON_WIDTH, BUTTON_HEIGHT, sprintLabel());

        event.getButtonList().add(this.sneakButton);
        event.getButtonList().add(this.sprintButton);

        pushListDown(screen);
    }

    @SubscribeEvent
    public void onActionPerformed(GuiScreenEvent.ActionPerformedEvent.Pre event)
    {
        GuiButton button = event.getButton();

        // Identity comparison against the buttons from the latest init; both fields are null until
        // a controls screen has been opened.
        if (this.sneakButton != null && button == this.sneakButton)
        {
            ToggleOptionsConfig.setToggleSneak(!ToggleOptionsConfig.isToggleSneak());
            // Resets both the latch and the remembered key state, so the next press under the new
            // mode starts from unlatched.
            InputHandler.clearSneakLatch();
            // Rebuilt after the setter, so the label shows the new mode.
            this.sneakButton.field_146126_j = sneakLabel();
        }
        else if (this.sprintButton != null && button == this.sprintButton)
        {
            ToggleOptionsConfig.setToggleSprint(!ToggleOptionsConfig.isToggleSprint());
            InputHandler.clearSprintLatch();
            this.sprintButton.field_146126_j = sprintLabel();
        }
    }

    // --- labels --------------------------------------------------------

    private static String sneakLabel()
    {
        return I18n.func_135052_a("key.sneak") + ": "
                + modeLabel(ToggleOptionsConfig.isToggleSneak());
    }

    private static String sprintLabel()
    {
        return I18n.func_135052_a("key.sprint") + ": "
                + modeLabel(ToggleOptionsConfig.isToggleSprint());
    }

    private static String modeLabel(boolean toggle)
    {
        // The mode word comes from the same translation keys for both buttons, giving labels like
        // the sneak key name, then a colon and the mode.
        return I18n.func_135052_a(toggle ? "options.key.toggle" : "options.key.hold");
    }

    // --- list adjustment -----------------------------------------------

    /** Pushes the key-binding list down to clear the toggle row. */
    private static void pushListDown(GuiScreen screen)
    {
        // getDeclaredFields skips inherited fields, so the loop climbs through every superclass up
        // to Object.
        Class<?> cls = screen.getClass();

        while (cls != null && cls != Object.class)
        {
            for (Field f : cls.getDeclaredFields())
            {
                // Filters by declared type before reading, so only GuiSlot-typed fields are
                // touched.
                if (!GuiSlot.class.isAssignableFrom(f.getType()))
                    continue;

                // Any reflection failure is swallowed, leaving that field unchanged while the
                // remaining fields and classes are still examined.
                try
                {
                    f.setAccessible(true);
                    Object value = f.get(screen);

                    // Also skips fields that currently hold null.
                    if (value instanceof GuiSlot)
                    {
                        GuiSlot list = (GuiSlot) value;

                        // Only a value below 86 gets 24 added: 63 becomes 87, while 86 or more is
                        // left as it is.
                        if (list.field_148153_b < BUTTON_Y + BUTTON_HEIGHT)
                            list.field_148153_b += LIST_OFFSET;
                    }
                }
                catch (Exception ignored) { }
            }

            cls = cls.getSuperclass();
        }
    }
}
