// Stand-in for Minecraft's LootTable: keeps its pools.
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.List;

public class LootTable {
    public final List<LootPool> pools = new ArrayList<LootPool>();

    public void addPool(LootPool pool) { pools.add(pool); }
}
