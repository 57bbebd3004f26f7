// Stand-in for Minecraft 1.12.2's Options -> Controls screen: it keeps its key-binding list, whose
// top is 63, in a private field, as the game does.
package net.minecraft.client.gui;

public class GuiControls extends GuiScreen
{
    private final GuiSlot keyBindingList = new GuiSlot(63);

    public GuiSlot keyBindingList()
    {
        return keyBindingList;
    }
}
