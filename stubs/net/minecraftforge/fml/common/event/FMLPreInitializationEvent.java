// Stand-in for Forge's first start-up event: the host passes <config folder>/<modid>.cfg.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent
{
    private final File configurationFile;

    public FMLPreInitializationEvent(File configurationFile)
    {
        this.configurationFile = configurationFile;
    }

    public File getSuggestedConfigurationFile()
    {
        return configurationFile;
    }
}
