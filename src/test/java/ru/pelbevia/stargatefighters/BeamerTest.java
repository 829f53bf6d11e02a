/*
 * Drives the Asgard beamer through the same entry points the game uses and checks the results in
 * the TestHost world. Each test places the block at POS, in the client world too when both copies
 * matter, fills its slots (0 computer module, 1 control microplate, 2 console stone), sets its
 * energy, then right-clicks it, sends PacketBeamerTeleport or calls OpenComputers callbacks by
 * name. Results are read from player positions, the tile's destination strings and energy, and the
 * packets recorded in PacketHandler.INSTANCE.sent.
 */
package ru.pelbevia.stargatefighters;

import static li.cil.oc.api.machine.Machine.invoke;
import static org.junit.Assert.*;
import static ru.pelbevia.stargatefighters.TestHost.*;
import static ru.pelbevia.stargatefighters.init.InitItems.*;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.entity.player.*;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketSoundEffect;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import org.junit.*;

import ru.pelbevia.stargatefighters.blocks.containers.ContainerBeamer;
import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityBeamer;
import ru.pelbevia.stargatefighters.gui.GuiBeamer;
import ru.pelbevia.stargatefighters.init.InitBlocks;
import ru.pelbevia.stargatefighters.main.packets.*;
import ru.pelbevia.stargatefighters.utils.PlayerFadeOutRenderEvent;
import ru.pelbevia.stargatefighters.utils.handlers.*;

public class BeamerTest {
    /**
     * The player starts at (3, 64, 3), about 4.2 blocks away and within reach; (9, 64, 3), used in
     * teleportMovesTrackerCarriers, is out of reach.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        // Clearing the shared packet log makes indexes such as sent().get(2) count from the start
        // of each test.
        sent().clear();
        serverPlayer.func_70107_b(3, 64, 3);
    }

    private static TileEntityBeamer place(World world) {
        world.func_175656_a(POS, InitBlocks.ASGARD_BEAMER.func_176223_P());
        return (TileEntityBeamer) world.func_175625_s(POS);
    }

    private static void fill(TileEntityBeamer t, Item... items) {
        // Slot i receives items[i]; null becomes an empty stack, and slots past the array keep
        // their contents.
        for (int i = 0; i < items.length; i++) t.func_70299_a(i, items[i] == null ? ItemStack.field_190927_a : new ItemStack(items[i]));
    }

    private static void carry(EntityPlayer p, int id) {
        ItemStack stack = new ItemStack(TRACKER);
        stack.func_77982_d(new NBTTagCompound());
        // The tag holds only an id, with no x, y or z, and it overwrites index 4 of the inventory
        // list field_70462_a.
        stack.func_77978_p().func_74768_a("id", id);
        p.field_71071_by.field_70462_a.set(4, stack);
    }

    private static void rightClick(World world, EntityPlayer player) {
        InitBlocks.ASGARD_BEAMER.func_180639_a(world, POS, world.func_180495_p(POS), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 1f, 0.5f);
    }

    private static void teleport(int id, int x, int y, int z) {
        PacketBeamerTeleport p = new PacketBeamerTeleport();
        p.setDestAndID(id, x, y, z, POS);
        // The tests check positions right after this returns, so they depend on the host
        // delivering the packet to the server handler at once.
        PacketHandler.INSTANCE.sendToServer(p);
    }

    private static void press() throws Exception {
        Method click = GuiScreen.class.getDeclaredMethod("func_73864_a", int.class, int.class, int.class);
        click.setAccessible(true);
        click.invoke(Minecraft.func_71410_x().field_71462_r, 125 + 120, 37 + 55, 0); // in the button at guiLeft + 118, guiTop + 52
    }

    private static int alpha(ElementType type) {
        Gui.filledColors.clear();
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new ScaledResolution(Minecraft.func_71410_x()), type));
        // The unsigned shift yields the top byte as 0 to 255: 255 << 24 is a negative int, and >>
        // would give -1. Example: alpha 0.4 fills with about 102 << 24, and this returns about
        // 102.
        return Gui.filledColors.isEmpty() ? 0 : Gui.filledColors.get(0) >>> 24;
    }

    private static void assertAt(EntityPlayer p, double... xyz) { assertArrayEquals(xyz, new double[] {p.field_70165_t, p.field_70163_u, p.field_70161_v}, 0); }

    private static EnumActionResult use(World w, EntityPlayer p, ItemStack s) {
        p.func_184201_a(EntityEquipmentSlot.MAINHAND, s);
        return TRACKER.func_77659_a(w, p, EnumHand.MAIN_HAND).func_188397_a();
    }

    private static int[] tag(ItemStack s) {
        NBTTagCompound t = s.func_77978_p();
        return new int[] {t.func_74762_e("x"), t.func_74762_e("y"), t.func_74762_e("z"), t.func_74762_e("id")};
    }

    private static void power(TileEntityBeamer t, int energy) {
        t.stored.setEnergy(energy);
        // Energy is set directly and the tile then runs one update; later reads show the amount
        // unchanged, as 5000 in ocCallbacksWithModule.
        t.func_73660_a();
    }

    private static List<IMessage> sent() { return PacketHandler.INSTANCE.sent; }

    private static String[] dest(TileEntityBeamer t) { return new String[] {t.teleportX, t.teleportY, t.teleportZ, t.teleportID}; }

    @Test
    public void trackerTiesOnServer() {
        ItemStack stack = new ItemStack(TRACKER);
        serverPlayer.func_70107_b(10.5, 64, -3.5);
        assertEquals(EnumActionResult.SUCCESS, use(serverWorld, serverPlayer, stack));
        // Tying floors x and z and raises y by 2, so (10.5, 64, -3.5) gives (10, 66, -4): -3.5
        // goes down to -4, not to -3. Later uses keep the id, rewrite only x, y and z, and reply
        // with just the id.
        int id = tag(stack)[3];
        assertTrue(id >= 1 && id <= 100000000);
        assertArrayEquals(new int[] {10, 66, -4, id}, tag(stack));
        assertEquals("Tracker was successfully tied, your ID: " + id, serverPlayer.chat.get(0).func_150260_c());
        serverPlayer.func_70107_b(1.5, 70, 2.5);
        use(serverWorld, serverPlayer, stack);
        assertArrayEquals(new int[] {1, 72, 2, id}, tag(stack));
        assertEquals("Your ID: " + id, serverPlayer.chat.get(1).func_150260_c());

        stack = new ItemStack(TRACKER);
        // In the client world the use fails and the stack gets no tag.
        assertEquals(EnumActionResult.FAIL, use(clientWorld, clientPlayer, stack));
        assertNull(stack.func_77978_p());
    }

    @Test
    public void rightClickOpensContainerAndScreen() throws Exception {
        TileEntityBeamer server = place(serverWorld), client = place(clientWorld);
        rightClick(serverWorld, serverPlayer);
        ContainerBeamer container = (ContainerBeamer) serverPlayer.field_71070_bA;
        // The container wraps the beamer itself: its 3 slots plus 36 player inventory slots.
        assertSame(server, container.getChestInventory());
        assertEquals(3 + 36, container.field_75151_b.size());

        // The destination is set only on the client copy, so the server can learn it only from the
        // packet the press sends.
        client.teleportX = "5"; client.teleportY = "70"; client.teleportZ = "-8"; client.teleportID = "42";
        fill(server, null, CONTROL_MICROPLATE, CONSOLE_STONE);
        fill(client, null, CONTROL_MICROPLATE, CONSOLE_STONE);
        power(server, 3700); // the client's copy still says 0
        carry(serverPlayer, 42);
        rightClick(clientWorld, clientPlayer);
        assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiBeamer);
        // The press sends the client's destination; the server stores it, moves the carrier of id
        // 42 and spends 1000, taking 3700 to 2700.
        press();
        assertArrayEquals(new String[] {"5", "70", "-8", "42"}, dest(server));
        assertAt(serverPlayer, 5, 70, -8);
        assertEquals(2700, server.stored.getEnergyStored());
        PacketBeamerTeleport p = (PacketBeamerTeleport) sent().get(2);
        assertArrayEquals(new int[] {5, 70, -8, 42}, new int[] {p.teleportX, p.teleportY, p.teleportZ, p.teleportID});

        // A non-integer coordinate makes the press send nothing, and the server keeps its earlier
        // Y of "70".
        client.teleportY = "7.5";
        rightClick(clientWorld, clientPlayer);
        sent().clear();
        press();
        assertTrue(sent().isEmpty());
        assertEquals("70", server.teleportY);
    }

    @Test
    public void teleportMovesTrackerCarriers() throws Exception {
        TileEntityBeamer t = place(serverWorld);
        fill(t, null, CONTROL_MICROPLATE, CONSOLE_STONE);
        power(t, 5000);
        carry(serverPlayer, 42);
        // The bystander carries id 7 and stands one block from the destination; it must stay put,
        // because only carriers of id 42 move.
        EntityPlayerMP bystander = new EntityPlayerMP(serverWorld);
        bystander.func_70107_b(101, 80, 101);
        carry(bystander, 7);
        serverWorld.func_73046_m().func_184103_al().func_181057_v().add(bystander);
        EntityPlayerMP unbound = new EntityPlayerMP(serverWorld);
        // This untied tracker sits first in the player list, and serverPlayer is still found and
        // moved after it.
        unbound.field_71071_by.field_70462_a.set(0, new ItemStack(TRACKER));
        serverWorld.func_73046_m().func_184103_al().func_181057_v().add(0, unbound);

        serverPlayer.func_70107_b(9, 64, 3); // out of reach of the beamer
        teleport(42, 100, 80, 100);
        assertAt(serverPlayer, 9, 64, 3);
        serverPlayer.func_70107_b(3, 64, 3);
        teleport(42, 100, 80, 10000000); // one coordinate too long
        assertAt(serverPlayer, 3, 64, 3);
        teleport(42, 100, 80, 100);
        assertAt(serverPlayer, 100, 80, 100);
        assertAt(bystander, 101, 80, 101);
        assertTrue(serverPlayer.func_192039_O().granted.contains("stargatefighters:first_teleportation#impossible"));
        assertTrue(sent().get(3) instanceof FadePacket);
        // The moved player's first sound is at the origin and the bystander's is at the
        // destination, each offset by 0.5 on x and z: (3, 64, 3) gives (3.5, 64, 3.5).
        SPacketSoundEffect from = (SPacketSoundEffect) serverPlayer.field_71135_a.sent.get(0);
        SPacketSoundEffect to = (SPacketSoundEffect) bystander.field_71135_a.sent.get(0);
        assertSame(SoundHandler.TELEPORT_SOUND, from.sound);
        assertArrayEquals(new double[] {3.5, 64, 3.5, 100.5, 80, 100.5}, new double[] {from.x, from.y, from.z, to.x, to.y, to.z}, 0);
        // At 300 ms of the 1500 ms fade the alpha is about 1 - |2 * 300 / 1500 - 1| = 0.4, so the
        // FadePacket must have started it.
        Thread.sleep(300);
        assertTrue(alpha(ElementType.ALL) > 0);
    }

    @Test
    public void noTeleportWithoutEnergyMicroplateOrStone() {
        TileEntityBeamer t = place(serverWorld);
        carry(serverPlayer, 42);
        // Each pass removes one requirement: c = 0 leaves 999 energy, one short of the 1000 a
        // teleport costs; c = 1 empties the microplate slot and c = 2 the stone slot.
        for (int c = 0; c < 3; c++) {
            fill(t, null, c == 1 ? null : CONTROL_MICROPLATE, c == 2 ? null : CONSOLE_STONE);
            power(t, c == 0 ? 999 : 5000);
            teleport(42, 100, 80, 100);
            assertAt(serverPlayer, 3, 64, 3);
        }
    }

    @Test
    public void takesEnergyAndSyncsClients() {
        TileEntityBeamer server = place(serverWorld), client = place(clientWorld);
        BlockPos above = POS.func_177972_a(EnumFacing.UP);
        serverWorld.func_175656_a(above, InitBlocks.INFINITY_REACTOR.func_176223_P());
        ITickable reactor = (ITickable) serverWorld.func_175625_s(above);
        // The beamer gains 1000 a tick, so 110 ticks would give 110000; it caps at 105000, reached
        // at tick 105, and stops receiving for the last five ticks.
        for (int i = 1; i <= 110; i++) {
            reactor.func_73660_a();
            server.func_73660_a();
            if (i == 1) assertEquals(1000, server.energy);
            if (i == 1) assertArrayEquals(new Object[] {true}, invoke(server, "isEnergyReceive"));
            // The client copy shows nothing until tick 50 delivers 50 ticks of energy, 50 * 1000 =
            // 50000, at once.
            if (i == 49) assertEquals(0, client.energy);
            if (i == 50) assertEquals(50000, client.energy);
        }
        assertEquals(105000, server.stored.getEnergyStored());
        assertArrayEquals(new Object[] {false}, invoke(server, "isEnergyReceive")); // full for the last ticks
    }

    @Test
    public void ocCallbacksWithModule() {
        TileEntityBeamer t = place(serverWorld);
        fill(t, COMPUTER_MODULE, CONTROL_MICROPLATE, CONSOLE_STONE);
        // With the module in slot 0 the setters store strings and the getters return them.
        invoke(t, "setPosition", 100, 80, 100);
        assertArrayEquals(new Object[] {"100", "80", "100"}, invoke(t, "getPosition"));
        invoke(t, "setID", 42);
        assertArrayEquals(new Object[] {"42"}, invoke(t, "getID"));
        power(t, 5000);
        assertArrayEquals(new Object[] {5000}, invoke(t, "getEnergyStored"));
        carry(serverPlayer, 42);
        FMLCommonHandler.instance().side = Side.SERVER; // as on a dedicated server
        try {
            invoke(t, "attemptTeleport");
        } finally {
            FMLCommonHandler.instance().side = Side.CLIENT;
        }
        assertAt(serverPlayer, 100, 80, 100);
        assertEquals(4000, t.stored.getEnergyStored());
        invoke(t, "setPosition", 7, 70, 7);
        // 500 is below the 1000 a teleport costs, so nobody moves and nothing is taken.
        power(t, 500);
        invoke(t, "attemptTeleport");
        assertAt(serverPlayer, 100, 80, 100);
        assertEquals(500, t.stored.getEnergyStored());
    }

    @Test
    public void ocCallbacksWithoutModuleOrItems() {
        TileEntityBeamer t = place(serverWorld);
        fill(t, null, CONTROL_MICROPLATE, CONSOLE_STONE);
        // Without the module the setters change nothing and the position, id and energy getters
        // return null, while the maximum and the receive state still answer.
        invoke(t, "setPosition", 1, 2, 3);
        invoke(t, "setID", 9);
        assertArrayEquals(new String[] {"0", "0", "0", "0"}, dest(t));
        for (String getter : new String[] {"getPosition", "getID", "getEnergyStored"}) assertNull(invoke(t, getter));
        assertArrayEquals(new Object[] {105000}, invoke(t, "getMaxEnergyStored"));
        assertArrayEquals(new Object[] {false}, invoke(t, "isEnergyReceive"));
        power(t, 5000);
        // The two attempts each lack one item, first the module and then the stone; neither takes
        // energy nor sends a packet.
        invoke(t, "attemptTeleport");
        fill(t, COMPUTER_MODULE, CONTROL_MICROPLATE, null);
        invoke(t, "attemptTeleport");
        assertEquals(5000, t.stored.getEnergyStored());
        assertTrue(sent().isEmpty());
    }

    @Test
    public void saveAndLoad() {
        TileEntityBeamer t = place(serverWorld);
        t.teleportX = "1"; t.teleportY = "2"; t.teleportZ = "3"; t.teleportID = "4";
        fill(t, COMPUTER_MODULE, CONTROL_MICROPLATE, CONSOLE_STONE);
        power(t, 2500);
        TileEntityBeamer loaded = new TileEntityBeamer();
        // The tag written by the original is read into a fresh tile, carrying the destination
        // strings, the energy field and the three slots.
        loaded.func_145839_a(t.func_189515_b(new NBTTagCompound()));
        assertArrayEquals(new String[] {"1", "2", "3", "4"}, dest(loaded));
        assertEquals(2500, loaded.energy);
        for (int i = 0; i < 3; i++) assertSame(t.func_70301_a(i).func_77973_b(), loaded.func_70301_a(i).func_77973_b());
        serverWorld.func_175690_a(new BlockPos(5, 64, 5), loaded);
        assertEquals(2500, loaded.stored.getEnergyStored());
        // Breaking the original at POS drops its three items in slot order, as dropped reports
        // them.
        serverWorld.func_175655_b(POS, false);
        assertEquals(Arrays.asList(COMPUTER_MODULE, CONTROL_MICROPLATE, CONSOLE_STONE), dropped(serverWorld));
    }

    @Test
    public void fadeDarkensThenClears() throws Exception {
        PlayerFadeOutRenderEvent.startFadeOut();
        int[] a = new int[4];
        // The expected alphas follow 1 - |2t / 1500 - 1|: about 0.4 at 300 ms, 1 at 750, 0.4 at
        // 1200 and 0 from 1500 on. The final assertion checks only orderings, because each sleep
        // can overrun by a different amount.
        for (int i = 0; i < 4; i++) {
            Thread.sleep(i == 0 ? 300 : 450); // about 300, 750, 1200 and 1650 ms of the 1500 ms fade
            a[i] = alpha(ElementType.ALL);
            // Only ALL draws, so another element type gets no fill even mid-fade.
            if (i == 0) assertEquals(0, alpha(ElementType.HOTBAR));
        }
        assertTrue(Arrays.toString(a), a[0] > 0 && a[1] > a[0] && a[1] > a[2] && a[2] > 0 && a[3] == 0);
    }
}
