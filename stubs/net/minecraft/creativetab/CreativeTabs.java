// Stand-in for Minecraft's CreativeTabs: a labelled creative tab with an icon.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    private final String label;

    public CreativeTabs(String label) { this.label = label; }

    public String func_78013_b() { return label; }

    public abstract ItemStack func_78016_d();
}
