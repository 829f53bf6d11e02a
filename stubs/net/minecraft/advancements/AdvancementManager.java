// Stand-in for Minecraft's AdvancementManager: an advancement exists when assets/<domain>/advancements/<path>.json ships.
package net.minecraft.advancements;

import net.minecraft.util.ResourceLocation;

public class AdvancementManager {
    public Advancement func_192778_a(ResourceLocation id) {
        String file = "assets/" + id.getNamespace() + "/advancements/" + id.getPath() + ".json";
        return AdvancementManager.class.getClassLoader().getResource(file) == null ? null : new Advancement(id);
    }
}
