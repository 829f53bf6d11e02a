// Stand-in for Minecraft's LootPool: entries drawn a number of rolls (plus bonus rolls).
package net.minecraft.world.storage.loot;

import net.minecraft.world.storage.loot.conditions.LootCondition;

public class LootPool {
    public final LootEntry[] entries;
    public final RandomValueRange rolls, bonusRolls;
    public final String name;

    public LootPool(LootEntry[] entries, LootCondition[] conditions, RandomValueRange rolls, RandomValueRange bonusRolls, String name) {
        this.entries = entries;
        this.rolls = rolls;
        this.bonusRolls = bonusRolls;
        this.name = name;
    }
}
