// Stand-in for Forge's screen events: after a screen's init (with its button list), and before a
// button's action.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.eventhandler.Event;

public class GuiScreenEvent extends Event
{
    private final GuiScreen gui;

    public GuiScreenEvent(GuiScreen gui)
    {
        this.gui = gui;
    }

    public GuiScreen getGui()
    {
        return gui;
    }

    public static class InitGuiEvent extends GuiScreenEvent
    {
        public InitGuiEvent(GuiScreen gui)
        {
            super(gui);
        }

        public List<GuiButton> getButtonList()
        {
            return getGui().buttonList;
        }

        public static class Post extends InitGuiEvent
        {
            public Post(GuiScreen gui)
            {
                super(gui);
            }
        }
    }

    public static class ActionPerformedEvent extends GuiScreenEvent
    {
        private final GuiButton button;

        public ActionPerformedEvent(GuiScreen gui, GuiButton button)
        {
            super(gui);
            this.button = button;
        }

        public GuiButton getButton()
        {
            return button;
        }

        /**
         * Forge's Pre event can be canceled to stop the button's own action; this stub has no way
         * to cancel it.
         */
        public static class Pre extends ActionPerformedEvent
        {
            public Pre(GuiScreen gui, GuiButton button)
            {
                super(gui, button);
            }
        }
    }
}
