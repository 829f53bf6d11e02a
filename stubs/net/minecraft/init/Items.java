// Stand-in for Minecraft's Items: the vanilla items the mod names.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_190931_a = new Item().func_77655_b("air");
    public static final Item field_185160_cR = new Item().func_77655_b("elytra");
}
