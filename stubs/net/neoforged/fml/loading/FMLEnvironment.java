// Stand-in for NeoForge's loading environment: the launcher sets the side it runs as.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist;
}
