// Stand-in for Forge's Loader: the mods the host was started with, and the mod being loaded.
package net.minecraftforge.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader {
    public static final Set<String> loadedMods = new HashSet<String>();
    public static String activeModId = "minecraft";

    public static boolean isModLoaded(String modid) { return loadedMods.contains(modid); }
}
