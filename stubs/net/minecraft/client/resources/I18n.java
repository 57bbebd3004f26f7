// Stand-in for Minecraft 1.12.2's translations: the key=value lines of every
// assets/<domain>/lang/en_us.lang in a class path folder (the game's own and each mod's), loaded once.
package net.minecraft.client.resources;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class I18n
{
    private static Map<String, String> translations;

    public static String func_135052_a(String key, Object... args)
    {
        if (translations == null)
            translations = load();
        // A pattern that String.format rejects throws here, whereas the game's I18n returns a
        // "Format error:" text instead.
        return String.format(translations.getOrDefault(key, key), args);
    }

    private static Map<String, String> load()
    {
        Map<String, String> map = new HashMap<>();
        try
        {
            for (URL assets : Collections.list(I18n.class.getClassLoader().getResources("assets")))
            {
                if (!"file".equals(assets.getProtocol()))
                    continue;
                for (File domain : new File(assets.toURI()).listFiles())
                {
                    File lang = new File(domain, "lang/en_us.lang");
                    if (!lang.isFile())
                        continue;
                    for (String line : Files.readAllLines(lang.toPath(), StandardCharsets.UTF_8))
                    {
                        int eq = line.indexOf('=');
                        if (eq > 0 && !line.startsWith("#"))
                            map.put(line.substring(0, eq), line.substring(eq + 1));
                    }
                }
            }
        }
        catch (Exception e)
        {
            throw new IllegalStateException("cannot read the language files", e);
        }
        return map;
    }
}
