/*
 * Boots the mod once through TestHost and checks what it registers: the counts of blocks, items,
 * tile entities, sounds and network channels, plus the world generator, smelting result, a recipe,
 * the OpenComputers wrapper and the proxy. The block loop requires every block except the two
 * console parts to have a registered item, while each part must map to Items.field_190931_a.
 * Finally it reruns the proxy's preInit and init with the side set to SERVER and checks that the
 * player render layers and the genActivate key binding are left as they were.
 */
package ru.pelbevia.stargatefighters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import ru.pelbevia.stargatefighters.armor.layers.LayerPS;
import ru.pelbevia.stargatefighters.gen.OreGen;
import ru.pelbevia.stargatefighters.init.InitBlocks;
import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.main.Keybinds;
import ru.pelbevia.stargatefighters.main.Main;
import ru.pelbevia.stargatefighters.oc.OCWrapperLoaded;

public class LoadTest {
    @Test
    public void loadingRegistersEverything() throws Exception {
        TestHost.setUp();
        assertEquals(11, ForgeRegistries.BLOCKS.getValuesCollection().size());
        // A block's name is used as the assertion message, so a failure names the block.
        for (Block block : InitBlocks.BLOCKS) {
            Item item = Item.func_150898_a(block);
            boolean part = block == InitBlocks.ATLANTIS_CONSOLE_PART_1 || block == InitBlocks.ATLANTIS_CONSOLE_PART_2;
            assertTrue(block.toString(), part ? item == Items.field_190931_a : ForgeRegistries.ITEMS.getValuesCollection().contains(item));
        }
        assertEquals(24 + 9, ForgeRegistries.ITEMS.getValuesCollection().size());
        assertEquals(InitItems.TRACKER, Item.field_150901_e.func_82594_a(new ResourceLocation("stargatefighters:tracker")));
        assertEquals(6, GameRegistry.tileEntities.size());
        assertEquals(9, ForgeRegistries.SOUND_EVENTS.getValuesCollection().size());
        assertEquals(9, NetworkRegistry.INSTANCE.channels.size());
        // The channel at index 8 is expected to carry 10 message types.
        assertEquals(10, NetworkRegistry.INSTANCE.channels.get(8).messages.size());
        assertTrue(GameRegistry.worldGenerators.get(0) instanceof OreGen);
        assertEquals(InitItems.NAQUADAH_INGOT, GameRegistry.smelting.get(Item.func_150898_a(InitBlocks.NAQUADAH_ORE)).func_77973_b());
        assertTrue(Main.ocWrapper instanceof OCWrapperLoaded);
        assertEquals(InitItems.COMPUTER_MODULE, ((net.minecraft.item.ItemStack) GameRegistry.recipes.get(new ResourceLocation("stargatefighters:module_computers"))[0]).func_77973_b());
        assertNotSame(null, Main.proxy);

        // The layer list is read before the server-side rerun, so the size check afterwards is
        // made on the same list object.
        List<LayerRenderer<EntityPlayer>> layers = Minecraft.func_71410_x().func_175598_ae().getSkinMap().get("default").field_177097_h;
        assertTrue(layers.get(0) instanceof LayerPS);
        KeyBinding key = Keybinds.genActivate;
        // The side is SERVER only around the second preInit and init, and is then set back to
        // CLIENT, which TestHost runs as.
        FMLCommonHandler.instance().side = Side.SERVER;
        Main.proxy.preInit(null);
        Main.proxy.init();
        FMLCommonHandler.instance().side = Side.CLIENT;
        // Still one layer and the same KeyBinding object, so the server-side rerun added no layer
        // and created no new binding.
        assertEquals(1, layers.size());
        assertSame(key, Keybinds.genActivate);
    }
}
