/*
 * Registers the mod's six tile entity classes with the game under the IDs used to save and restore
 * them. Five of them reuse the registry name of their matching block. This means InitBlocks must
 * already have created and named those blocks. The shield generator alone uses the fixed ID
 * stargatefighters:generator_shield.
 */
package ru.pelbevia.stargatefighters.utils.handlers;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityBeamer;
import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityConsole;
import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityConsolePart1;
import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityInfinityReactor;
import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityReactor;
import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityShieldGenerator;
import ru.pelbevia.stargatefighters.init.InitBlocks;

public class TileEntityHandler {

    public static void registerTileEntities(){
        GameRegistry.registerTileEntity(TileEntityShieldGenerator.class, new ResourceLocation("stargatefighters:generator_shield"));
        // If the block does not exist yet, this fails on getRegistryName. Renaming the block also
        // changes the ID under which this tile entity is saved.
        GameRegistry.registerTileEntity(TileEntityBeamer.class, InitBlocks.ASGARD_BEAMER.getRegistryName());
        GameRegistry.registerTileEntity(TileEntityConsole.class, InitBlocks.ATLANTIS_CONSOLE.getRegistryName());
        GameRegistry.registerTileEntity(TileEntityReactor.class, InitBlocks.NAQUADAH_REACTOR.getRegistryName());
        GameRegistry.registerTileEntity(TileEntityConsolePart1.class, InitBlocks.ATLANTIS_CONSOLE_PART_1.getRegistryName());
        GameRegistry.registerTileEntity(TileEntityInfinityReactor.class, InitBlocks.INFINITY_REACTOR.getRegistryName());
    }
}
