/*
 * Adds two smelting recipes, naquadah ore to a naquadah ingot and neutronium ore to a neutronium
 * ingot, each worth 1.0 experience; the ore blocks and ingots are read when it runs.
 */
package ru.pelbevia.stargatefighters.utils;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;

import ru.pelbevia.stargatefighters.init.InitBlocks;
import ru.pelbevia.stargatefighters.init.InitItems;

public class FurnaceRecipes {

    public static void registerRecipes() {
        GameRegistry.addSmelting(InitBlocks.NAQUADAH_ORE, new ItemStack(InitItems.NAQUADAH_INGOT), 1.0F);
        GameRegistry.addSmelting(InitBlocks.NEUTRONIUM_ORE, new ItemStack(InitItems.NEUTRONIUM_INGOT), 1.0F);
    }
}
