// Stand-in for Minecraft 1.12.2's button: its id, place, size and label (field_146126_j).
package net.minecraft.client.gui;

public class GuiButton
{
    public final int id, x, y, width, height;
    public String field_146126_j;

    public GuiButton(int id, int x, int y, int width, int height, String label)
    {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.field_146126_j = label;
    }
}
