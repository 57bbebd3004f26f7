// Stand-in for Forge's configuration file: a plain text file of categories, each written as
// "name {", its properties as "key=value" lines with their comments above them, and "}".
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration
{
    public static final String CATEGORY_GENERAL = "general";

    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<>();
    private boolean changed;

    public Configuration(File file)
    {
        this.file = file;
        load();
    }

    /** Reads the file; a missing file reads as empty. */
    public void load()
    {
        categories.clear();
        changed = false;
        if (!file.isFile())
            return;
        try
        {
            Map<String, Property> category = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
            {
                line = line.trim();
                int eq = line.indexOf('=');
                if (line.endsWith("{"))
                    category = category(line.substring(0, line.length() - 1).trim());
                else if (line.equals("}"))
                    category = null;
                else if (category != null && eq > 0 && !line.startsWith("#"))
                    category.put(line.substring(0, eq).trim(), new Property(line.substring(eq + 1).trim(), null));
            }
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    /** The stored property, or a new one with the default, which marks the file changed. */
    public Property get(String category, String key, boolean defaultValue, String comment)
    {
        Property property = category(category).get(key);
        if (property == null)
        {
            property = new Property(Boolean.toString(defaultValue), comment);
            category(category).put(key, property);
            changed = true;
        }
        property.comment = comment;
        return property;
    }

    public boolean hasChanged()
    {
        return changed;
    }

    public void save()
    {
        List<String> lines = new ArrayList<>();
        for (Map.Entry<String, Map<String, Property>> category : categories.entrySet())
        {
            lines.add(category.getKey() + " {");
            for (Map.Entry<String, Property> entry : category.getValue().entrySet())
            {
                if (entry.getValue().comment != null)
                    lines.add("    # " + entry.getValue().comment);
                // Properties are written and read as plain key=value lines, whereas Forge's
                // Configuration prefixes each with its type letter, B: for a boolean, so a key
                // read here from a Forge-written file keeps that prefix.
                lines.add("    " + entry.getKey() + "=" + entry.getValue().value);
            }
            lines.add("}");
            lines.add("");
        }
        try
        {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }

    private Map<String, Property> category(String name)
    {
        return categories.computeIfAbsent(name, n -> new LinkedHashMap<>());
    }
}
