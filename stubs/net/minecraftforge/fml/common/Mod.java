// Stand-in for Forge's @Mod annotation, which marks the class the game creates and starts.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod
{
    String modid();
    String version();
    boolean clientSideOnly();
    String acceptedMinecraftVersions();
    String acceptableRemoteVersions();

    /** Marks the methods the game calls with its start-up events. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface EventHandler
    {
    }
}
