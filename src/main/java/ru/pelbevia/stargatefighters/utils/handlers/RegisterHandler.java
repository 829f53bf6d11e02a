/*
 * Registers the mod's content with Forge in one pass: the blocks and items collected in
 * InitBlocks.BLOCKS and InitItems.ITEMS, the tile entities, the IAncientGen capability, the event
 * handler and the GUI handler.
 */
package ru.pelbevia.stargatefighters.utils.handlers;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import ru.pelbevia.stargatefighters.init.InitBlocks;
import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.main.Main;
import ru.pelbevia.stargatefighters.utils.AncientGen;
import ru.pelbevia.stargatefighters.utils.AncientGenStorage;
import ru.pelbevia.stargatefighters.utils.intefaces.IAncientGen;

public class RegisterHandler {

    /**
     * Must run after SoundHandler.registerSounds(): the armour materials read a sound.
     */
    public static void otherRegister() {
        for (Block block : InitBlocks.BLOCKS) {
            ForgeRegistries.BLOCKS.register(block);
        }
        // Items join InitItems.ITEMS in their constructors, so any item built after this loop is
        // never registered.
        for (Item item : InitItems.ITEMS) {
            ForgeRegistries.ITEMS.register(item);
        }
        TileEntityHandler.registerTileEntities();
        // AncientGenStorage saves and loads the capability, and AncientGen is the default
        // implementation class.
        CapabilityManager.INSTANCE.register(IAncientGen.class, new AncientGenStorage(), AncientGen.class);
        // Its subscribers are instance methods, so an instance is registered.
        MinecraftForge.EVENT_BUS.register(new EventsHandler());
        NetworkRegistry.INSTANCE.registerGuiHandler(Main.instance, new GuiHandler());
    }
}
