/*
 * Checks world-facing content the mod registers: ore generation per dimension, smelting results,
 * the desert pyramid loot injection, creative tab membership, the ZPM's energy tag and tooltip,
 * and the figures food values. Each test starts from the fresh worlds TestHost builds. The ore
 * test fills a chunk with stone itself, runs every registered generator over it and counts the
 * blocks that are no longer stone or air.
 */
package ru.pelbevia.stargatefighters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.LootEntryTable;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;

import ru.pelbevia.stargatefighters.init.InitBlocks;
import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.main.Main;

public class WorldContentTest {
    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
    }

    /** Fills chunk (2, 3) with stone up to y 64, runs every registered world generator on it and counts each ore. */
    private static int[] generateAndCount(World world) {
        // Chunk (2, 3) covers x 32 to 47 and z 48 to 63.
        for (int x = 32; x < 48; x++)
            for (int z = 48; z < 64; z++)
                for (int y = 0; y < 64; y++)
                    world.func_175656_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P());
        for (IWorldGenerator generator : GameRegistry.worldGenerators)
            generator.generate(new Random(8), 2, 3, world, null, null);
        int[] counts = new int[3];
        // The scan reaches 2 blocks past each chunk edge and up to y 69, so ore placed outside the
        // filled area is still counted.
        for (int x = 30; x < 50; x++)
            for (int z = 46; z < 66; z++)
                for (int y = 0; y < 70; y++) {
                    Block block = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
                    // Slot 0 counts naquadah ore, slot 1 neutronium ore and slot 2 any other
                    // block; stone and air add 0, so slot 2 counts only blocks other than the two
                    // ores.
                    counts[block == InitBlocks.NAQUADAH_ORE ? 0 : block == InitBlocks.NEUTRONIUM_ORE ? 1 : 2] += block == Blocks.field_150348_b || block == Blocks.field_150350_a ? 0 : 1;
                }
        return counts;
    }

    @Test
    public void oresGenerateInOverworldStoneOnly() {
        int[] overworld = generateAndCount(TestHost.serverWorld);
        assertTrue(overworld[0] > 0);
        assertTrue(overworld[1] > 0);
        assertEquals(0, overworld[2]);
        // Dimension -1 gets the same stone fill but no ore at all, so generation depends on the
        // dimension rather than on stone being present.
        int[] nether = generateAndCount(new WorldServer(-1));
        assertEquals(0, nether[0] + nether[1] + nether[2]);
    }

    @Test
    public void oresSmeltToIngots() {
        ItemStack naquadah = GameRegistry.smelting.get(Item.func_150898_a(InitBlocks.NAQUADAH_ORE));
        ItemStack neutronium = GameRegistry.smelting.get(Item.func_150898_a(InitBlocks.NEUTRONIUM_ORE));
        assertSame(InitItems.NAQUADAH_INGOT, naquadah.func_77973_b());
        assertEquals(1, naquadah.func_190916_E());
        assertSame(InitItems.NEUTRONIUM_INGOT, neutronium.func_77973_b());
        assertEquals(1, neutronium.func_190916_E());
    }

    private static LootTable load(String name) {
        LootTable table = new LootTable();
        // The event is fired for an empty table, so any pool found afterwards was added by a
        // handler.
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation(name), table));
        return table;
    }

    @Test
    public void desertPyramidGainsTheZpmPool() throws Exception {
        LootTable table = load("minecraft:chests/desert_pyramid");
        assertEquals(1, table.pools.size());
        LootPool pool = table.pools.get(0);
        assertEquals("zpm_pool", pool.name);
        assertEquals(1f, pool.rolls.min, 0f);
        assertEquals(1f, pool.rolls.max, 0f);
        assertEquals(0f, pool.bonusRolls.max, 0f);
        assertEquals(1, pool.entries.length);
        ResourceLocation injected = ((LootEntryTable) pool.entries[0]).table;
        // The single entry points to another table; its JSON is read from the classpath under
        // assets/<namespace>/loot_tables/<path>.json and must name the zpm item.
        assertEquals("stargatefighters:inject/pyramid_zpm", injected.toString());
        InputStream in = getClass().getResourceAsStream("/assets/" + injected.getNamespace() + "/loot_tables/" + injected.getPath() + ".json");
        String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        assertTrue(json.contains("\"name\": \"stargatefighters:zpm\""));
        assertSame(InitItems.ZPM, Item.field_150901_e.func_82594_a(new ResourceLocation("stargatefighters:zpm")));

        // Neither a different vanilla chest nor the same path under the mod's namespace gains a
        // pool.
        assertEquals(0, load("minecraft:chests/simple_dungeon").pools.size());
        assertEquals(0, load("stargatefighters:chests/desert_pyramid").pools.size());
    }

    @Test
    public void itemsSitInTheModTab() {
        assertEquals("as_tab", Main.STARGATE_FIGHTERS_TAB.func_78013_b());
        assertSame(InitItems.ZPM, Main.STARGATE_FIGHTERS_TAB.func_78016_d().func_77973_b());
        int inTab = 0;
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
            // The activated personal shield is the one registered item with no tab; every other
            // item must sit in the mod tab and counts towards the total.
            if (item == InitItems.PERSONAL_SHIELD_ACTIVATED) {
                assertNull(item.func_77640_w());
            } else {
                assertSame(item.getRegistryName().toString(), Main.STARGATE_FIGHTERS_TAB, item.func_77640_w());
                inTab++;
            }
        }
        assertEquals(24 - 1 + 9, inTab);
    }

    private static List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<String>();
        stack.func_77973_b().func_77624_a(stack, TestHost.serverWorld, lines, null);
        return lines;
    }

    @Test
    public void zpmInInventoryGetsEnergy() {
        ItemStack zpm = new ItemStack(InitItems.ZPM);
        TestHost.serverPlayer.field_71071_by.func_70299_a(0, zpm);
        // An update on a stack without a tag gives it an energy value between 100000 and 10000000.
        zpm.func_77973_b().func_77663_a(zpm, TestHost.serverWorld, TestHost.serverPlayer, 0, true);
        int energy = zpm.func_77978_p().func_74762_e("energy");
        assertTrue(String.valueOf(energy), energy >= 100000 && energy <= 10000000);
        // The tooltip is a single line giving stored energy out of 10000000.
        assertEquals("[Energy: " + energy + "/10000000]", tooltip(zpm).toString());
    }

    @Test
    public void zpmLeavesATaggedStackAlone() {
        ItemStack bare = new ItemStack(InitItems.ZPM);
        // A stack with no tag shows no tooltip.
        assertTrue(tooltip(bare).isEmpty());
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a("energy", 42);
        bare.func_77982_d(tag);
        // A stack that already has an energy value keeps it; 42 survives the update.
        InitItems.ZPM.func_77663_a(bare, TestHost.serverWorld, TestHost.serverPlayer, 0, false);
        assertEquals(42, bare.func_77978_p().func_74762_e("energy"));
        assertEquals("[Energy: 42/10000000]", tooltip(bare).toString());
        ItemStack other = new ItemStack(InitItems.ZPM);
        other.func_77982_d(new NBTTagCompound());
        // A stack whose tag lacks energy is not filled in and still shows no tooltip.
        InitItems.ZPM.func_77663_a(other, TestHost.serverWorld, TestHost.serverPlayer, 0, false);
        assertTrue(!other.func_77978_p().func_74764_b("energy"));
        assertTrue(tooltip(other).isEmpty());
    }

    @Test
    public void figuresAreFood() {
        Item figures = Item.field_150901_e.func_82594_a(new ResourceLocation("stargatefighters:figures"));
        ItemStack stack = new ItemStack(figures);
        // Figures restore 2 hunger with a saturation modifier of 0.5.
        assertEquals(2, ((ItemFood) figures).func_150905_g(stack));
        assertEquals(0.5f, ((ItemFood) figures).func_150906_h(stack), 0f);
    }
}
