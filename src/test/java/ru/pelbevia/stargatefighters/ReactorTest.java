/*
 * Tests the naquadah reactor block and its TileEntityReactor in a server world and a client world,
 * placed at POS in each by setUp with the placer at yaw 90. Helpers place the block through its
 * placement hook, tick a tile a set number of times, click the block from above and put shield
 * generators beside it to take its energy. The checks cover facing taken from the placer, on/off
 * switching synced to the client, hopper feeding, burning fuel and handing energy to neighbours,
 * the client buzz and reactorLight, OpenComputers callbacks, NBT save and load, the infinity
 * reactor and the renderer.
 */
package ru.pelbevia.stargatefighters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ru.pelbevia.stargatefighters.TestHost.*;

import java.util.Collections;

import li.cil.oc.api.machine.Machine;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityHopper;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import org.junit.Before;
import org.junit.Test;

import ru.pelbevia.stargatefighters.blocks.NaquadahReactor;
import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityReactor;
import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityShieldGenerator;
import ru.pelbevia.stargatefighters.blocks.tileentity.render.RenderReactor;
import ru.pelbevia.stargatefighters.init.InitBlocks;
import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.utils.handlers.SoundHandler;

public class ReactorTest {
    /**
     * One cell shared by both worlds, so the server and client tiles sit at the same position.
     */
    private static final BlockPos POS = new BlockPos(3, 64, 3);
    private static Block REACTOR;
    private TileEntityReactor server, client;

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        REACTOR = InitBlocks.NAQUADAH_REACTOR;
        server = place(serverWorld, serverPlayer, 90f);
        client = place(clientWorld, clientPlayer, 90f);
    }

    /**
     * The yaw is set before placing because the placement hook reads the facing from the placer;
     * the tile at POS is returned.
     */
    private static TileEntityReactor place(World world, EntityPlayer placer, float yaw) {
        placer.field_70177_z = yaw;
        world.func_175656_a(POS, REACTOR.func_176223_P());
        REACTOR.func_180633_a(world, POS, world.func_180495_p(POS), placer, new ItemStack(Item.func_150898_a(REACTOR)));
        return (TileEntityReactor) world.func_175625_s(POS);
    }

    private static void tick(TileEntity tile, int ticks) {
        for (int i = 0; i < ticks; i++) ((ITickable) tile).func_73660_a();
    }

    /**
     * Always clicks the centre of the top face; only the world, the player and the hand change.
     */
    private static void click(World world, EntityPlayer player, EnumHand hand) {
        REACTOR.func_180639_a(world, POS, world.func_180495_p(POS), player, hand, EnumFacing.UP, 0.5f, 1f, 0.5f);
    }

    private static TileEntityShieldGenerator generator(BlockPos at) {
        serverWorld.func_175656_a(at, InitBlocks.SHIELD_GENERATOR.func_176223_P());
        return (TileEntityShieldGenerator) serverWorld.func_175625_s(at);
    }

    /** A fresh hopper above the reactor with one of each item in slots 0, 1, ...; returns the naqCount gained in 8 ticks. */
    private int feed(int meta, Item... items) {
        BlockPos up = POS.func_177972_a(EnumFacing.UP);
        // Writing field_150350_a first replaces the cell, so each call gets a new hopper tile
        // holding only the given items.
        serverWorld.func_175656_a(up, Blocks.field_150350_a.func_176223_P());
        // meta chooses the hopper state: feedingRules feeds with 0, and uses 2 and 8 for the cases
        // labelled pointing north and disabled.
        serverWorld.func_175656_a(up, Blocks.field_150438_bZ.func_176203_a(meta));
        TileEntityHopper hopper = (TileEntityHopper) serverWorld.func_175625_s(up);
        for (int i = 0; i < items.length; i++) hopper.func_70299_a(i, new ItemStack(items[i]));
        // Taken as a difference, since naqCount carries over from earlier calls.
        int before = server.naqCount;
        tick(server, 8);
        return server.naqCount - before;
    }

    @Test
    public void placingTakesThePlacersFacingIntoMeta() {
        for (float yaw : new float[] {0f, 90f, 180f, 270f}) {
            server = place(serverWorld, serverPlayer, yaw);
            EnumFacing facing = serverWorld.func_180495_p(POS).func_177229_b(((NaquadahReactor) REACTOR).getFacing());
            assertEquals(serverPlayer.func_174811_aO(), facing);
            assertEquals(facing, REACTOR.func_176203_a(server.func_145832_p()).func_177229_b(NaquadahReactor.FACING));
        }
    }

    @Test
    public void rightClickSwitchesOnServerAndSyncsClient() {
        click(serverWorld, serverPlayer, EnumHand.MAIN_HAND);
        assertTrue(server.isActive);
        assertTrue(client.isActive);
        click(serverWorld, serverPlayer, EnumHand.OFF_HAND);
        click(clientWorld, clientPlayer, EnumHand.MAIN_HAND);
        assertTrue(server.isActive);
        click(serverWorld, serverPlayer, EnumHand.MAIN_HAND);
        assertFalse(server.isActive);
        assertFalse(client.isActive);
    }

    @Test
    public void hopperAboveFeedsOneIngotEveryEightTicks() {
        BlockPos up = POS.func_177972_a(EnumFacing.UP);
        serverWorld.func_175656_a(up, Blocks.field_150438_bZ.func_176203_a(0));
        TileEntityHopper hopper = (TileEntityHopper) serverWorld.func_175625_s(up);
        // Two ingots in slot 0: the first is taken on the eighth tick, adding 1000 to naqCount and
        // leaving one in the hopper.
        hopper.func_70299_a(0, new ItemStack(InitItems.NAQUADAH_INGOT, 2));
        tick(server, 7);
        assertEquals(0, server.naqCount);
        tick(server, 1);
        assertEquals(1000, server.naqCount);
        assertEquals(1, hopper.func_70301_a(0).func_190916_E());
    }

    @Test
    public void feedingRules() {
        Item ingot = InitItems.NAQUADAH_INGOT;
        assertEquals("pointing north", 0, feed(2, ingot));
        assertEquals("disabled", 0, feed(8, ingot));
        assertEquals("not naquadah", 0, feed(0, InitItems.NAQUADAH_NUGGET));
        // Ingots in slots 0 and 1 still give only 1000 in 8 ticks. The next 8 ticks take the
        // second ingot, and the 8 after that find both slots empty.
        assertEquals("one item per 8 ticks", 1000, feed(0, ingot, ingot));
        tick(server, 8);
        assertEquals(2000, server.naqCount);
        tick(server, 8);
        assertEquals("emptied slots give nothing", 2000, server.naqCount);
        // An item registered under sgcraft:naquadah is accepted as fuel too.
        Item.field_150901_e.func_82595_a(new ResourceLocation("sgcraft:naquadah"), new Item());
        assertEquals(1000, feed(0, Item.field_150901_e.func_82594_a(new ResourceLocation("sgcraft:naquadah"))));
        // From 63000, one more ingot lifts naqCount to 64000, and once it holds 64000 no further
        // fuel is taken.
        server.naqCount = 63000;
        assertEquals(1000, feed(0, ingot));
        assertEquals("above 64000", 0, feed(0, ingot));
        server.naqCount = 0;
        // With energyStored at 128000, the maximum that getMaxEnergyStored reports, no fuel is
        // taken.
        server.energyStored = 128000;
        assertEquals("energy full", 0, feed(0, ingot));
    }

    @Test
    public void generatesAndOffersEachNeighbourUpTo500() {
        TileEntityShieldGenerator west = generator(POS.func_177972_a(EnumFacing.WEST)), east = generator(POS.func_177972_a(EnumFacing.EAST));
        // One tick with the reactor on burns 10 from naqCount and gives 500 to each of the two
        // neighbours. That leaves 20 in both energyStored and the stored buffer, so 1000 + made -
        // 1000 = 20 and the tick made 20.
        server.isActive = true;
        server.naqCount = 1000;
        server.energyStored = 1000;
        // onLoad is called after the fields are set and the neighbours are placed, the same order
        // every test that reads energy follows.
        server.onLoad();
        tick(server, 1);
        assertEquals(990, server.naqCount);
        assertEquals(500, west.stored.getEnergyStored());
        assertEquals(500, east.stored.getEnergyStored());
        assertEquals(20, server.energyStored);
        assertEquals(20, server.stored.getEnergyStored());
    }

    @Test
    public void generationRules() {
        TileEntityShieldGenerator east = generator(POS.func_177972_a(EnumFacing.EAST));
        server.naqCount = 1000;
        server.energyStored = 1000;
        server.onLoad();
        tick(server, 1);
        assertEquals("off: nothing burnt or given", 1000, server.naqCount);
        assertEquals(0, east.stored.getEnergyStored());
        // With naqCount 1, three ticks end generation and hand the neighbour 1000 at 500 a tick,
        // leaving energyStored at 0.
        server.isActive = true;
        server.naqCount = 1;
        tick(server, 3);
        assertFalse(server.isGenerating);
        assertEquals("all given out, 500 a tick", 1000, east.stored.getEnergyStored());
        assertEquals(0, server.energyStored);
        serverWorld.func_175713_t(POS.func_177972_a(EnumFacing.EAST));
        server.naqCount = 1000;
        // Starting 10 below the 128000 maximum, energy never goes past the maximum, and once it is
        // full a tick burns no fuel.
        server.energyStored = 127990;
        server.onLoad();
        tick(server, 2);
        assertTrue(server.energyStored <= 128000);
        int left = server.naqCount;
        tick(server, 1);
        assertEquals("stops at the maximum", left, server.naqCount);
    }

    @Test
    public void clientBuzzesEveryTwentyTicksAndServerLightMoves() {
        server.naqCount = 1000;
        // With the reactor switched on from the server, the client plays REACTOR_BUZZ on its 20th
        // tick and every 20 ticks after, and after switching off, 40 client ticks add no buzz.
        click(serverWorld, serverPlayer, EnumHand.MAIN_HAND);
        tick(client, 19);
        assertEquals(0, Collections.frequency(clientWorld.playedSounds, SoundHandler.REACTOR_BUZZ));
        tick(client, 1);
        assertEquals(1, Collections.frequency(clientWorld.playedSounds, SoundHandler.REACTOR_BUZZ));
        assertTrue("loud while generating", client.isGenerating);
        tick(client, 20);
        assertEquals(2, Collections.frequency(clientWorld.playedSounds, SoundHandler.REACTOR_BUZZ));
        // 30 server ticks while on bring reactorLight to 233, and 30 more after switching off
        // bring it to 250.
        tick(server, 30);
        assertEquals(233f, server.reactorLight, 0f);
        click(serverWorld, serverPlayer, EnumHand.MAIN_HAND);
        tick(client, 40);
        assertEquals(2, Collections.frequency(clientWorld.playedSounds, SoundHandler.REACTOR_BUZZ));
        tick(server, 30);
        assertEquals(250f, server.reactorLight, 0f);
    }

    @Test
    public void openComputersCallbacks() {
        generator(POS.func_177972_a(EnumFacing.SOUTH)); // not the last side asked
        // getNaquadahCount reports naqCount in whole thousands, so 2500 gives 2.
        server.naqCount = 2500;
        server.energyStored = 700;
        server.onLoad();
        assertEquals(700, Machine.invoke(server, "getEnergyStored")[0]);
        assertEquals(128000, Machine.invoke(server, "getMaxEnergyStored")[0]);
        assertEquals(2, Machine.invoke(server, "getNaquadahCount")[0]);
        assertEquals(false, Machine.invoke(server, "isReactorActive")[0]);
        // toggleReactor switches the server tile on, and the client tile follows.
        Machine.invoke(server, "toggleReactor");
        assertEquals(true, Machine.invoke(server, "isReactorActive")[0]);
        assertTrue(client.isActive);
        tick(server, 1);
        // isEnergyProvide is true after a tick with a receiver beside the reactor, and false after
        // a tick once that receiver is removed.
        assertEquals(true, Machine.invoke(server, "isEnergyProvide")[0]);
        serverWorld.func_175713_t(POS.func_177972_a(EnumFacing.SOUTH));
        tick(server, 1);
        assertEquals(false, Machine.invoke(server, "isEnergyProvide")[0]);
    }

    @Test
    public void saveAndLoadKeepTheState() {
        server.naqCount = 2500;
        server.energyStored = 700;
        server.isActive = true;
        server.reactorLight = 240f;
        server.handleRotate = 45f;
        // Writes the server tile's NBT and reads it into a new tile placed at a neighbouring cell;
        // after loading, the stored buffer must match energyStored.
        NBTTagCompound tag = server.func_189515_b(new NBTTagCompound());
        TileEntityReactor loaded = new TileEntityReactor();
        loaded.func_145839_a(tag);
        serverWorld.func_175690_a(POS.func_177972_a(EnumFacing.NORTH), loaded);
        assertEquals(2500, loaded.naqCount);
        assertEquals(700, loaded.energyStored);
        assertEquals(700, loaded.stored.getEnergyStored());
        assertTrue(loaded.isActive);
        assertEquals(240f, loaded.reactorLight, 0f);
        assertEquals(45f, loaded.handleRotate, 0f);
    }

    @Test
    public void infinityReactorFillsNeighbours() {
        // A separate cell away from POS, where one tick fills a generator above the infinity
        // reactor with 1000.
        BlockPos at = new BlockPos(10, 64, 10);
        serverWorld.func_175656_a(at, InitBlocks.INFINITY_REACTOR.func_176223_P());
        TileEntityShieldGenerator gen = generator(at.func_177972_a(EnumFacing.UP));
        tick(serverWorld.func_175625_s(at), 1);
        assertEquals(1000, gen.stored.getEnergyStored());
    }

    @Test
    public void rendererReadsFacingAndLoadsLightModel() {
        // The renderer registered for TileEntityReactor is taken from ClientRegistry, and the
        // client tile placed at yaw 90 gives the rotation WEST.
        RenderReactor render = (RenderReactor) ClientRegistry.renderers.get(TileEntityReactor.class);
        render.init();
        assertEquals(EnumFacing.WEST, render.getRotation(client));
    }
}
