// Stand-in for Forge's IForgeRegistry: keeps what is registered, by registry name.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<ResourceLocation, V>();

    public void register(V value) {
        if (entries.containsKey(value.getRegistryName())) {
            throw new IllegalArgumentException("duplicate registry name " + value.getRegistryName());
        }
        entries.put(value.getRegistryName(), value);
    }

    /**
     * Unknown names give null here, whereas Forge's block and item registries give air.
     */
    public V getValue(ResourceLocation name) { return entries.get(name); }

    public Collection<V> getValuesCollection() { return entries.values(); }
}
