/*
 * Keeps the sneak and sprint toggle-mode flags in static fields, backed by a Forge Configuration
 * file. load must run first: it opens the file, reads both properties and saves only if reading
 * them added missing entries. The setters always update the cached flag, and once load has run
 * they also write the property and save at once. Before load, a setter changes memory only.
 */
package com.fenrivo.toggleoptions;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

/** Persists the toggle-mode flags. */
public final class ToggleOptionsConfig
{
    private static final String SNEAK_KEY     = "toggleSneak";
    private static final String SNEAK_COMMENT = "Sneak input mode. false = Hold (vanilla), true = Toggle. Change this in game in Options -> Controls.";
    private static final String SPRINT_KEY     = "toggleSprint";
    private static final String SPRINT_COMMENT = "Sprint input mode. false = Hold (vanilla), true = Toggle. Change this in game in Options -> Controls.";

    /**
     * Stays null until load runs; the setters' null checks rely on this.
     */
    private static Configuration config;
    private static boolean toggleSneak;
    private static boolean toggleSprint;

    private ToggleOptionsConfig() {}

    /** Loads (or creates with defaults) the config and caches the flags. */
    public static void load(File cfgFile)
    {
        config = new Configuration(cfgFile);
        config.load();

        // config.get registers a missing key with default false and its comment, which marks the
        // config changed so the save below writes it on first run.
        toggleSneak   = sneakProperty().getBoolean();
        toggleSprint  = sprintProperty().getBoolean();

        if (config.hasChanged())
            config.save();
    }

    public static boolean isToggleSneak()  { return toggleSneak; }
    public static boolean isToggleSprint() { return toggleSprint; }

    public static void setToggleSneak(boolean enabled)
    {
        toggleSneak = enabled;

        if (config != null)
        {
            sneakProperty().set(enabled);
            config.save();
        }
    }

    public static void setToggleSprint(boolean enabled)
    {
        toggleSprint = enabled;

        if (config != null)
        {
            sprintProperty().set(enabled);
            config.save();
        }
    }

    /**
     * Both property helpers dereference config, so they must only be called after load.
     */
    private static Property sneakProperty()
    {
        return config.get(Configuration.CATEGORY_GENERAL, SNEAK_KEY,
                false, SNEAK_COMMENT);
    }

    private static Property sprintProperty()
    {
        return config.get(Configuration.CATEGORY_GENERAL, SPRINT_KEY,
                false, SPRINT_COMMENT);
    }
}
