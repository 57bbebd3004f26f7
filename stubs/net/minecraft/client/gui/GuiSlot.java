// Stand-in for Minecraft 1.12.2's scrolling list: its top edge (field_148153_b).
package net.minecraft.client.gui;

public class GuiSlot
{
    public int field_148153_b;

    public GuiSlot(int top)
    {
        this.field_148153_b = top;
    }
}
