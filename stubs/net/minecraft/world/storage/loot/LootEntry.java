// Stand-in for Minecraft's LootEntry: a weighted entry of a pool.
package net.minecraft.world.storage.loot;

import net.minecraft.world.storage.loot.conditions.LootCondition;

public abstract class LootEntry {
    public final int weight, quality;
    public final String entryName;

    protected LootEntry(int weight, int quality, LootCondition[] conditions, String entryName) {
        this.weight = weight;
        this.quality = quality;
        this.entryName = entryName;
    }
}
