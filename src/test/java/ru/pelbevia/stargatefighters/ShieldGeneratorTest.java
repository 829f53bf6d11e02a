/*
 * Exercises the shield generator block against the fresh server and client worlds that TestHost
 * builds before each test. It covers right-click, energy intake from a neighbouring reactor, the
 * screen's buttons, the computer callbacks, the active shield's effect on nearby entities, saving
 * and loading, the client render list and beacon charging of empty cores. Helpers place the block,
 * press screen buttons by reflection, and count sound packets sent to the server player and sync
 * messages sent through the packet handler. Both counters grow over the whole test, so assertions
 * compare running totals rather than per-step counts.
 */
package ru.pelbevia.stargatefighters;

import static org.junit.Assert.*;
import static ru.pelbevia.stargatefighters.TestHost.*;
import static ru.pelbevia.stargatefighters.init.InitItems.*;

import java.lang.reflect.*;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import li.cil.oc.api.machine.Machine;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketParticles;
import net.minecraft.network.play.server.SPacketSoundEffect;
import net.minecraft.tileentity.TileEntityBeacon;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import ru.pelbevia.stargatefighters.blocks.containers.ContainerShieldGenerator;
import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityShieldGenerator;
import ru.pelbevia.stargatefighters.blocks.tileentity.render.RenderSGShield;
import ru.pelbevia.stargatefighters.gui.GuiShieldGenerator;
import ru.pelbevia.stargatefighters.init.InitBlocks;
import ru.pelbevia.stargatefighters.main.packets.SPacketSyncTileEntity;
import ru.pelbevia.stargatefighters.utils.handlers.PacketHandler;
import ru.pelbevia.stargatefighters.utils.handlers.SoundHandler;

public class ShieldGeneratorTest {
    /**
     * Every test puts the generator here, so distances to mobs and players and the west neighbour
     * used by the energy test are all measured from this block.
     */
    private static final BlockPos POS = new BlockPos(0, 0, 0);

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        // The handler's sent list is reached through a shared instance and would otherwise carry
        // messages over from earlier tests into syncs().
        PacketHandler.INSTANCE.sent.clear();
        // The render list is held by the class, not by a world, so it is emptied here; the render
        // test relies on starting with no shields listed.
        RenderSGShield.clearShieldsList();
    }

    private static TileEntityShieldGenerator place(World world) {
        world.func_175656_a(POS, InitBlocks.SHIELD_GENERATOR.func_176223_P());
        return (TileEntityShieldGenerator) world.func_175625_s(POS);
    }

    private static void rightClick(World world, EntityPlayer player) {
        // Clicks the top face at its centre with the main hand; on the server world this opens the
        // container, on the client world the screen.
        InitBlocks.SHIELD_GENERATOR.func_180639_a(world, POS, world.func_180495_p(POS), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
    }

    /**
     * The id is an index into the open screen's button list, not a button id. A screen must
     * already be open, for example after rightClick on the client world. The click lands one pixel
     * inside the button's corner and goes through the screen's protected click handler, reached by
     * reflection.
     */
    private static void press(int id) throws Exception {
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
        GuiButton b = screen.field_146292_n.get(id);
        Method click = GuiScreen.class.getDeclaredMethod("func_73864_a", int.class, int.class, int.class);
        click.setAccessible(true);
        click.invoke(screen, b.field_146128_h + 1, b.field_146129_i + 1, 0);
    }

    private static long sounds(SoundEvent sound) {
        // Compares sounds by identity, counting every such packet this test has sent to the server
        // player so far.
        return serverPlayer.field_71135_a.sent.stream().filter(p -> p instanceof SPacketSoundEffect && ((SPacketSoundEffect) p).sound == sound).count();
    }

    private static long syncs() {
        return PacketHandler.INSTANCE.sent.stream().filter(m -> m instanceof SPacketSyncTileEntity).count();
    }

    /**
     * Sets the active flag directly instead of pressing the screen button, so the shield starts
     * running on the next tick.
     */
    private static TileEntityShieldGenerator armed(int energy) {
        TileEntityShieldGenerator tile = place(serverWorld);
        tile.func_70299_a(1, new ItemStack(SHIELD_CORE));
        tile.stored.setEnergy(energy);
        tile.isActive = true;
        return tile;
    }

    /**
     * Spawns at height 0, level with the generator, so only the x and z offsets set the distance.
     */
    private static EntityLivingBase mob(double x, double z) {
        EntityLivingBase mob = new EntityLivingBase(serverWorld);
        mob.func_70107_b(x, 0, z);
        serverWorld.func_72838_d(mob);
        return mob;
    }

    @Test
    public void rightClickOpensContainerOnServerAndScreenOnClient() {
        TileEntityShieldGenerator tile = place(serverWorld);
        tile.func_70299_a(1, new ItemStack(SHIELD_CORE));
        rightClick(serverWorld, serverPlayer);
        ContainerShieldGenerator container = (ContainerShieldGenerator) serverPlayer.field_71070_bA;
        assertSame(tile, container.getChestInventory());
        assertEquals(SHIELD_CORE, container.field_75151_b.get(0).func_75211_c().func_77973_b());
        place(clientWorld);
        rightClick(clientWorld, clientPlayer);
        assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiShieldGenerator);
    }

    @Test
    public void takesEnergyFromNeighbourLimitedByRadiusAndCapacity() {
        TileEntityShieldGenerator tile = place(serverWorld);
        BlockPos west = POS.func_177972_a(EnumFacing.WEST);
        serverWorld.func_175656_a(west, InitBlocks.INFINITY_REACTOR.func_176223_P());
        ITickable reactor = (ITickable) serverWorld.func_175625_s(west);
        // The generator ticks first, so the reactor tick that follows is the one that delivers
        // energy; 550 is what arrives at the default radius of 10.
        tile.func_73660_a();
        reactor.func_73660_a();
        assertEquals(550, tile.stored.getEnergyStored());
        tile.func_73660_a();
        // isEnergyReceive is true on the first generator tick after a delivery and false on the
        // next, since no reactor tick comes in between.
        assertEquals(true, Machine.invoke(tile, "isEnergyReceive")[0]);
        tile.func_73660_a();
        assertEquals(false, Machine.invoke(tile, "isEnergyReceive")[0]);
        // At radius 200 the same reactor tick adds 1500 (550 to 2050), so the amount taken grows
        // with the radius.
        tile.shieldRadius = 200F;
        tile.func_73660_a();
        reactor.func_73660_a();
        assertEquals(2050, tile.stored.getEnergyStored());
        // Only 1000 below the 105000 capacity, so the delivery is cut to 1000 and storage ends
        // exactly full.
        tile.stored.setEnergy(104000);
        reactor.func_73660_a();
        assertEquals(105000, tile.stored.getEnergyStored());
    }

    @Test
    public void screenSwitchesOnAndAppliesRadiusOnServer() throws Exception {
        TileEntityShieldGenerator server = place(serverWorld);
        TileEntityShieldGenerator client = place(clientWorld);
        server.stored.setEnergy(1000);
        rightClick(clientWorld, clientPlayer);
        press(0);
        assertTrue(server.isActive);
        assertTrue(serverPlayer.func_192039_O().granted.contains("stargatefighters:activate_shield#impossible"));
        assertEquals(1, syncs());
        // Button 2 raises only the client copy, 10 to 20 to 30, and marks the screen as changed;
        // the server keeps 10 until button 3 sends the value.
        press(2);
        press(2);
        assertEquals(30F, client.shieldRadiusClient, 0F);
        assertTrue(client.isGuiChange);
        assertEquals(10F, server.shieldRadius, 0F);
        press(3);
        assertEquals(30F, server.shieldRadius, 0F);
        assertFalse(client.isGuiChange);
        assertEquals(2, syncs());

        // A sender out of reach, or in another world, changes nothing.
        serverPlayer.func_70107_b(9, 0, 0);
        // Nine blocks away the player is out of reach, so this toggle is dropped.
        press(0);
        serverPlayer.func_70107_b(0, 0, 0);
        serverPlayer.field_70170_p = new WorldServer(1);
        // The client now shows the shield as on, so an accepted press would switch it off; the
        // server staying active with still 2 syncs shows the request from another world was
        // dropped.
        client.isActive = true;
        press(0);
        assertTrue(server.isActive);
        assertEquals(2, syncs());
    }

    @Test
    public void screenGrantsOnlyOnTurningOnWithEnergyAndKeepsRadiusInRange() throws Exception {
        TileEntityShieldGenerator server = place(serverWorld);
        TileEntityShieldGenerator client = place(clientWorld);
        server.stored.setEnergy(1);
        rightClick(clientWorld, clientPlayer);
        // One unit of energy is enough to switch on, yet no advancement is granted for it.
        press(0);
        assertTrue(server.isActive);
        server.stored.setEnergy(1000);
        client.isActive = false;
        // The server is already active, so this press is not a turning-on even with 1000 stored,
        // and the granted set stays empty.
        press(0);
        assertTrue(serverPlayer.func_192039_O().granted.isEmpty());
        // Button 1 cannot take the radius below 10.
        press(1);
        assertEquals(10F, client.shieldRadiusClient, 0F);
        // Steps of 10 would reach 260 after 25 presses; the radius stops at 200.
        for (int i = 0; i < 25; i++) press(2);
        assertEquals(200F, client.shieldRadiusClient, 0F);
    }

    @Test
    public void activeShieldDrainsHitsPushesWearsCoreAndSwitchesOff() {
        TileEntityShieldGenerator tile = armed(1000);
        TileEntityShieldGenerator client = place(clientWorld);
        // The mob and both players stand 9 blocks from the generator's block centre, inside the
        // default radius of 10.
        EntityLivingBase mob = mob(9.5, 0.5);
        serverPlayer.func_70107_b(0.5, 0, -8.5);
        clientPlayer.func_70107_b(0.5, 0, -8.5);
        // A player in the server's player list but in another world; it must keep full health of
        // 20.
        EntityPlayerMP elsewhere = new EntityPlayerMP(new WorldServer(1));
        elsewhere.func_70107_b(0.5, 0, -8.5);
        serverWorld.func_73046_m().func_184103_al().func_181057_v().add(elsewhere);
        // One active tick costs 50 energy (1000 to 950), plays the engage sound once, takes 10
        // health from the mob and from the server player, and leaves the mob a push of +2 and the
        // client player a push of -2.
        tile.func_73660_a();
        assertEquals(20F, elsewhere.func_110143_aJ(), 0F);
        assertEquals(950, tile.stored.getEnergyStored());
        assertEquals(1, sounds(SoundHandler.SHIELD_ENGAGE));
        assertEquals(10F, mob.func_110143_aJ(), 0F);
        assertEquals(2D, mob.field_70179_y, 0D);
        assertEquals(10F, serverPlayer.func_110143_aJ(), 0F);
        assertEquals(-2D, clientPlayer.field_70179_y, 0D);
        // Damage 501 on the core makes the next tick switch the shield off and show an empty core
        // in slot 1 on the client copy as well.
        tile.func_70301_a(1).func_77964_b(501);
        tile.func_73660_a();
        assertFalse(tile.isActive);
        assertEquals(SHIELD_CORE_EMPTY, client.func_70301_a(1).func_77973_b());
        // Ticks while inactive play no further sound, so each of engage and disengage stays at
        // exactly one.
        tile.func_73660_a();
        tile.func_73660_a();
        assertEquals(1, sounds(SoundHandler.SHIELD_ENGAGE));
        assertEquals(1, sounds(SoundHandler.SHIELD_DISENGAGE));
    }

    @Test
    public void shieldSwitchesOffWithoutEnergyOrCoreAndHitsOnlyItsShell() {
        // With 51 stored the first tick already switches the shield off.
        TileEntityShieldGenerator tile = armed(51);
        tile.func_73660_a();
        assertFalse(tile.isActive);
        tile = armed(1000);
        tile.func_70299_a(1, new ItemStack(SHIELD_CORE_EMPTY));
        EntityLivingBase inside = mob(7.5, 0.5), outside = mob(12.5, 0.5);
        // With an empty core the shield switches off on this tick, and neither the mob 7 blocks
        // away nor the one 12 away loses health.
        tile.func_73660_a();
        assertFalse(tile.isActive);
        assertEquals(20F, inside.func_110143_aJ(), 0F);
        assertEquals(20F, outside.func_110143_aJ(), 0F);
    }

    @Test
    public void computerCallbacksReadAndChangeTheShield() {
        TileEntityShieldGenerator tile = place(serverWorld);
        tile.stored.setEnergy(700);
        Machine.invoke(tile, "setShieldRadius", 50D);
        assertEquals(50F, Machine.invoke(tile, "getShieldRadius")[0]);
        Machine.invoke(tile, "toggleShield");
        assertEquals(true, Machine.invoke(tile, "isShieldActive")[0]);
        // Both setShieldRadius and toggleShield send one sync each.
        assertEquals(2, syncs());
        assertEquals(false, Machine.invoke(tile, "isEnergyReceive")[0]);
        assertEquals(700, Machine.invoke(tile, "getEnergyStored")[0]);
        assertEquals(105000, Machine.invoke(tile, "getMaxEnergyStored")[0]);
    }

    @Test
    public void setShieldRadiusIgnoresOutOfRangeAndRaisesOnBadArgument() {
        TileEntityShieldGenerator tile = place(serverWorld);
        // Only the first value is applied: the radius ends at 200 and exactly one sync is sent.
        for (double r : new double[]{200D, 10D, 200.5D}) Machine.invoke(tile, "setShieldRadius", r);
        assertEquals(200F, tile.shieldRadius, 0F);
        assertEquals(1, syncs());
        try {
            // A string where a number is expected makes the call raise IllegalArgumentException
            // instead of being ignored.
            Machine.invoke(tile, "setShieldRadius", "20");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void saveAndLoadKeepState() {
        TileEntityShieldGenerator tile = place(serverWorld);
        tile.func_70299_a(1, new ItemStack(SHIELD_CORE));
        tile.stored.setEnergy(1234);
        // A tick with no neighbour takes in nothing, so 1234 is still what gets saved.
        tile.func_73660_a();
        tile.isActive = true;
        tile.shieldRadius = 40F;
        NBTTagCompound tag = tile.func_189515_b(new NBTTagCompound());
        TileEntityShieldGenerator loaded = new TileEntityShieldGenerator();
        loaded.func_145839_a(tag);
        assertEquals(SHIELD_CORE, loaded.func_70301_a(1).func_77973_b());
        assertTrue(loaded.isActive);
        assertEquals(40F, loaded.shieldRadius, 0F);
        assertEquals(1234, loaded.energy);
        // The loaded value sits in the energy field; the check that stored reports it comes only
        // after the tile is put into a world.
        serverWorld.func_175690_a(POS.func_177972_a(EnumFacing.UP), loaded);
        assertEquals(1234, loaded.stored.getEnergyStored());
        // Removing the block leaves exactly one item entity in the world, the core from slot 1.
        serverWorld.func_175655_b(POS, false);
        assertEquals(Arrays.asList(SHIELD_CORE), dropped(serverWorld));
    }

    @Test
    public void renderListFollowsLoadTickAndUnload() throws Exception {
        // Placing the generator on the client is enough to list it for rendering.
        TileEntityShieldGenerator tile = place(clientWorld);
        assertTrue(RenderSGShield.containsShield(tile));
        tile.func_73660_a();
        RenderSGShield.removeShield(tile);
        assertFalse(RenderSGShield.containsShield(tile));
        // A tick puts a removed generator back on the list, but after the chunk unload or world
        // unload event it stays off.
        tile.func_73660_a();
        assertTrue(RenderSGShield.containsShield(tile));
        tile.onChunkUnload();
        assertFalse(RenderSGShield.containsShield(tile));
        tile.func_73660_a();
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(clientWorld));
        assertFalse(RenderSGShield.containsShield(tile));
        // Handling this render event is what creates the sphere, so the shared field is checked to
        // be set afterwards.
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(0F));
        Field sphere = RenderSGShield.class.getDeclaredField("sphere");
        sphere.setAccessible(true);
        assertNotNull(sphere.get(null));
    }

    @Test
    public void beaconChargesEmptyCoreOnlyAtLevelsAboveZero() {
        serverWorld.func_175656_a(POS, Blocks.field_150461_bJ.func_176223_P());
        TileEntityBeacon beacon = (TileEntityBeacon) serverWorld.func_175625_s(POS);
        EntityItem item = new EntityItem(serverWorld, 0.5, 1, 0.5, new ItemStack(SHIELD_CORE_EMPTY, 3));
        serverWorld.func_72838_d(item);
        worldTick();
        // At beacon level 0 the item stack gets no tag at all.
        assertNull(item.func_92059_d().func_77978_p());
        beacon.field_146012_l = 2;
        worldTick();
        // One tick at level 2 sets the timer to 4.
        assertEquals(4, item.func_92059_d().func_77978_p().func_74762_e("timer"));
        item.func_92059_d().func_77978_p().func_74768_a("timer", 14999);
        // From 14999 the next tick still leaves the cores empty; the one after turns all 3 into
        // charged cores, plays the sound once and sends particles.
        worldTick();
        assertEquals(SHIELD_CORE_EMPTY, item.func_92059_d().func_77973_b());
        worldTick();
        assertEquals(SHIELD_CORE, item.func_92059_d().func_77973_b());
        assertEquals(3, item.func_92059_d().func_190916_E());
        assertEquals(1, sounds(SoundEvents.field_190021_aL));
        assertTrue(serverPlayer.field_71135_a.sent.stream().anyMatch(p -> p instanceof SPacketParticles));
    }

    private static void worldTick() {
        // Beacon charging runs from this server world tick event at the START phase, not from
        // ticking the beacon itself.
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, serverWorld));
    }
}
