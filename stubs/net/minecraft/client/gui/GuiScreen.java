// Stand-in for Minecraft 1.12.2's screen: its width (field_146294_l) and its buttons.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiScreen
{
    public int field_146294_l;
    public final List<GuiButton> buttonList = new ArrayList<>();
}
