// Stand-in for Forge's configuration property: a value, kept as text, and its comment.
package net.minecraftforge.common.config;

public class Property
{
    String value;
    String comment;

    Property(String value, String comment)
    {
        this.value = value;
        this.comment = comment;
    }

    public boolean getBoolean()
    {
        return Boolean.parseBoolean(value);
    }

    public void set(boolean value)
    {
        this.value = Boolean.toString(value);
    }
}
