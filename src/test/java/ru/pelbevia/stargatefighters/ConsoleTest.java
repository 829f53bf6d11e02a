/*
 * Exercises a three-cell console made of a base block and two part blocks, mirrored in the server
 * and client worlds that TestHost provides. Each test starts from setUp, which resets TestHost and
 * clears the packets PacketHandler has recorded. It then lays the console at z 0 in both worlds
 * and keeps the two TileEntityConsole tiles found at the base cell as s and c. Interactions go
 * through the blocks' own hooks by way of click and place. Results are read back from tile fields,
 * recorded packets, sound packets sent to the server player, dropped items and the signals on the
 * tile's node.
 */
package ru.pelbevia.stargatefighters;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import li.cil.oc.api.machine.Machine;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.SPacketSoundEffect;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.Before;
import org.junit.Test;

import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityConsole;
import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityConsolePart1;
import ru.pelbevia.stargatefighters.blocks.tileentity.render.RenderConsolePart1;
import ru.pelbevia.stargatefighters.init.InitBlocks;
import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.main.packets.PacketActivateButton;
import ru.pelbevia.stargatefighters.utils.AncientGenProvider;
import ru.pelbevia.stargatefighters.utils.handlers.PacketHandler;
import ru.pelbevia.stargatefighters.utils.handlers.SoundHandler;

public class ConsoleTest {
    /**
     * Assigned from InitBlocks on every setUp, after TestHost.setUp, so every helper and test
     * depends on setUp having run first.
     */
    static Block BASE, PART1, PART2;
    World sw, cw;
    EntityPlayer sp, cp;
    /**
     * The server and client tiles at the base cell of row z 0, which several tests compare to
     * check that a change made on one side reaches the other.
     */
    TileEntityConsole s, c;

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        BASE = InitBlocks.ATLANTIS_CONSOLE; PART1 = InitBlocks.ATLANTIS_CONSOLE_PART_1; PART2 = InitBlocks.ATLANTIS_CONSOLE_PART_2;
        sw = TestHost.serverWorld; cw = TestHost.clientWorld; sp = TestHost.serverPlayer; cp = TestHost.clientPlayer;
        // Cleared so that index 0 of sent is the first packet a test causes, which buttons relies
        // on.
        PacketHandler.INSTANCE.sent.clear();
        s = lay(sw, 0);
        c = lay(cw, 0);
    }

    /**
     * Cells sit at x 1 + dx and y 0, so dx 0 is the base, 1 is the first part and 2 is the second;
     * z picks a separate row, and at(2, 5) gives (3, 0, 5).
     */
    static BlockPos at(int dx, int z) { return new BlockPos(1 + dx, 0, z); }

    /**
     * Writes base, part 1 and part 2 into row z and returns the tile found at the base cell;
     * unlike place, it calls no hook on BASE afterwards.
     */
    static TileEntityConsole lay(World w, int z) {
        w.func_175656_a(at(0, z), BASE.func_176223_P());
        w.func_175656_a(at(1, z), PART1.func_176223_P());
        w.func_175656_a(at(2, z), PART2.func_176223_P());
        return (TileEntityConsole) w.func_175625_s(at(0, z));
    }

    /**
     * Activates block b at cell dx of row 0 with the main hand on the top face, where hitX and
     * hitY set the spot. Switching works at hitY 0.2 but not at 0.8, as switchingRules checks, and
     * buttons and module removal are aimed at 0.8.
     */
    static void click(Block b, World w, int dx, EntityPlayer p, float hitX, float hitY) {
        b.func_180639_a(w, at(dx, 0), b.func_176223_P(), p, EnumHand.MAIN_HAND, EnumFacing.UP, hitX, hitY, 0.5f);
    }

    /**
     * Sets the generator capability status to 1 on both players; without this, clicks do not turn
     * the console on, as switchingRules shows.
     */
    void gen() {
        sp.getCapability(AncientGenProvider.GEN_CAP, null).setGenStatus(1);
        cp.getCapability(AncientGenProvider.GEN_CAP, null).setGenStatus(1);
    }

    /**
     * Collects, in send order, the sound of every sound-effect packet sent through the server
     * player's connection.
     */
    List<SoundEvent> sounds() {
        List<SoundEvent> out = new ArrayList<SoundEvent>();
        for (Packet<?> p : TestHost.serverPlayer.field_71135_a.sent) if (p instanceof SPacketSoundEffect) out.add(((SPacketSoundEffect) p).sound);
        return out;
    }

    /**
     * Fills the two side cells with c1 and c2 first, then writes the base and calls the base's
     * placement hook with the server player and a stack of the base item. It returns what stands
     * at the base cell afterwards, so a test can tell whether placement kept the base or removed
     * it.
     */
    Block place(int z, Block c1, Block c2) {
        sw.func_175656_a(at(1, z), c1.func_176223_P());
        sw.func_175656_a(at(2, z), c2.func_176223_P());
        sw.func_175656_a(at(0, z), BASE.func_176223_P());
        BASE.func_180633_a(sw, at(0, z), BASE.func_176223_P(), sp, new ItemStack(Item.func_150898_a(BASE)));
        return sw.func_180495_p(at(0, z)).func_177230_c();
    }

    @Test
    public void placing() {
        // With both side cells at field_150350_a, the base stays and the hook fills the side cells
        // with PART1 and PART2.
        assertEquals(BASE, place(1, Blocks.field_150350_a, Blocks.field_150350_a));
        assertEquals(PART1, sw.func_180495_p(at(1, 1)).func_177230_c());
        assertEquals(PART2, sw.func_180495_p(at(2, 1)).func_177230_c());
        // With both side cells at field_150348_b, the base is removed, the side blocks are left as
        // they were, and exactly one base item is dropped.
        assertEquals(Blocks.field_150350_a, place(2, Blocks.field_150348_b, Blocks.field_150348_b));
        assertEquals(Arrays.asList(Item.func_150898_a(BASE)), TestHost.dropped(sw));
        assertEquals(Blocks.field_150348_b, sw.func_180495_p(at(1, 2)).func_177230_c());
        assertEquals(Blocks.field_150348_b, sw.func_180495_p(at(2, 2)).func_177230_c());
    }

    @Test
    public void placingCheck() {
        // field_150431_aC on both sides, or field_150349_c beside field_150350_a, lets the base
        // stay, while field_150348_b in either side cell removes it and leaves the side cells
        // untouched.
        assertEquals(BASE, place(1, Blocks.field_150431_aC, Blocks.field_150431_aC));
        assertEquals(BASE, place(2, Blocks.field_150349_c, Blocks.field_150350_a));
        assertEquals(Blocks.field_150350_a, place(3, Blocks.field_150348_b, Blocks.field_150350_a));
        assertEquals(Blocks.field_150350_a, place(5, Blocks.field_150350_a, Blocks.field_150348_b));
        assertEquals(Blocks.field_150348_b, sw.func_180495_p(at(2, 5)).func_177230_c());
        assertEquals(Blocks.field_150350_a, place(6, Blocks.field_150348_b, Blocks.field_150431_aC));
        assertEquals(Blocks.field_150348_b, sw.func_180495_p(at(1, 6)).func_177230_c());
        assertEquals(Blocks.field_150431_aC, sw.func_180495_p(at(2, 6)).func_177230_c());
        // Row 4 is rejected as well, but with field_75098_d set on the server player it drops
        // nothing, so the three drops come from rows 3, 5 and 6.
        sp.field_71075_bZ.field_75098_d = true;
        assertEquals(Blocks.field_150350_a, place(4, Blocks.field_150348_b, Blocks.field_150348_b));
        assertEquals(Collections.nCopies(3, Item.func_150898_a(BASE)), TestHost.dropped(sw));
    }

    @Test
    public void switching() {
        gen();
        // With gen set, a click at hitY 0.2 on any of the three cells toggles the console, and the
        // client tile follows the server one.
        click(BASE, sw, 0, sp, 0.5f, 0.2f);
        assertTrue(s.isActive);
        assertTrue(c.isActive);
        click(PART1, sw, 1, sp, 0.5f, 0.2f);
        assertFalse(s.isActive);
        click(PART2, sw, 2, sp, 0.5f, 0.2f);
        assertTrue(s.isActive);
    }

    @Test
    public void switchingRules() {
        // Without gen, clicks at hitY 0.2 on all three cells leave the console off.
        for (int dx = 0; dx < 3; dx++) click(dx == 0 ? BASE : dx == 1 ? PART1 : PART2, sw, dx, sp, 0.5f, 0.2f);
        assertFalse(s.isActive);
        gen();
        // Even with gen set, clicks at hitY 0.8 do not toggle the console.
        click(BASE, sw, 0, sp, 0.5f, 0.8f);
        click(PART1, sw, 1, sp, 0.5f, 0.8f);
        assertFalse(s.isActive);
    }

    @Test
    public void buttons() {
        // Module 2 is set so that the press also raises a node signal on update; buttonRules shows
        // there is no signal without it.
        s.isActive = c.isActive = true;
        s.module = 2;
        // The click is made on the client at hitX 0.1 on the base and is expected to send button 1
        // with the base cell (1, 0, 0) as its position; the checks that follow read the server
        // tile.
        click(BASE, cw, 0, cp, 0.1f, 0.8f);
        PacketActivateButton sent = (PacketActivateButton) PacketHandler.INSTANCE.sent.get(0);
        assertEquals(Arrays.asList(1, 1, 0, 0), Arrays.asList(sent.buttonID, sent.buttonX, sent.buttonY, sent.buttonZ));
        // btnList holds one character per button, 15 in all, with a 1 at the index of the pressed
        // button; button 1 maps to index 0.
        assertEquals("100000000000000", s.btnList);
        assertEquals("100000000000000", s.getTileData().func_74779_i("btnList"));
        assertEquals(Arrays.asList(SoundHandler.BUTTON_CONSOLE), sounds());
        // A single update clears btnList in the tile data and records a buttonClick signal
        // carrying 0 and 15.
        s.func_73660_a();
        assertEquals("000000000000000", s.getTileData().func_74779_i("btnList"));
        assertArrayEquals(new Object[] {"buttonClick", 0, 15}, s.node().signals.get(0));
    }

    @Test
    public void buttonRules() {
        // Only the client tile is made active here, yet presses still land in the server btnList,
        // and each new press replaces the previous one rather than adding to it.
        c.isActive = true;
        // PART1 at hitX 0.1 maps to index 5, and PART2 at hitX 0.9 maps to index 14 of the 15.
        click(PART1, cw, 1, cp, 0.1f, 0.8f);
        assertEquals("000001000000000", s.btnList);
        click(PART2, cw, 2, cp, 0.9f, 0.8f);
        assertEquals("000000000000001", s.btnList);
        // Without module 2, the update raises no node signal.
        s.func_73660_a();
        assertTrue(s.node().signals.isEmpty());
        PacketHandler.INSTANCE.sent.clear();
        // None of the next four clicks sends a packet. hitX 0.01 on the base and 0.22 on PART2
        // miss every button, a click after func_70095_a(true) on cp is not a press, and a click
        // while the client tile is inactive is ignored.
        click(BASE, cw, 0, cp, 0.01f, 0.8f);
        click(PART2, cw, 2, cp, 0.22f, 0.8f);
        cp.func_70095_a(true);
        click(BASE, cw, 0, cp, 0.1f, 0.8f);
        c.isActive = false;
        click(PART1, cw, 1, cp, 0.1f, 0.8f);
        assertTrue(PacketHandler.INSTANCE.sent.isEmpty());
        c.isActive = true;
        // After func_70107_b(10, 0, 0) moves sp, the client still sends one packet, but the server
        // leaves btnList as it was, so the press is turned down on the server side.
        sp.func_70107_b(10, 0, 0);
        click(PART1, cw, 1, cp, 0.1f, 0.8f);
        assertEquals(1, PacketHandler.INSTANCE.sent.size());
        assertEquals("000000000000001", s.btnList);
    }

    @Test
    public void modules() {
        // Both players hold the module. A client click at hitY 0.8 sets module 1 on both tiles,
        // empties the server player's hand and plays CRYSTAL_CHANGE once.
        cp.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(InitItems.REDSTONE_MODULE));
        sp.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(InitItems.REDSTONE_MODULE));
        click(BASE, cw, 0, cp, 0.5f, 0.8f);
        assertEquals(1, s.module);
        assertEquals(1, c.module);
        assertTrue(sp.func_184586_b(EnumHand.MAIN_HAND).func_190926_b());
        assertEquals(Arrays.asList(SoundHandler.CRYSTAL_CHANGE), sounds());
        s.isActive = c.isActive = true;
        // After func_70095_a(true), a click at hitX 0.01 takes the module out from either world:
        // the item returns to the server player's hand, module goes back to 0, and the sound count
        // reaches 2.
        sp.func_70095_a(true);
        cp.func_70095_a(true);
        click(BASE, sw, 0, sp, 0.01f, 0.8f);
        click(BASE, cw, 0, cp, 0.01f, 0.8f);
        assertEquals(InitItems.REDSTONE_MODULE, sp.func_184586_b(EnumHand.MAIN_HAND).func_77973_b());
        assertEquals(0, s.module);
        assertEquals(0, c.module);
        assertEquals(2, sounds().size());
    }

    @Test
    public void moduleRules() {
        cp.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(InitItems.COMPUTER_MODULE));
        // Fitting COMPUTER_MODULE gives module 2, and this time the click is at hitY 0.2.
        click(BASE, cw, 0, cp, 0.5f, 0.2f);
        assertEquals(2, s.module);
        PacketHandler.INSTANCE.sent.clear();
        cp.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(InitItems.REDSTONE_MODULE));
        sp.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(InitItems.REDSTONE_MODULE));
        // A second module is not accepted while one is fitted, so module stays 2 and the server
        // player keeps the REDSTONE_MODULE.
        click(BASE, cw, 0, cp, 0.5f, 0.2f);
        assertEquals(2, s.module);
        assertEquals(InitItems.REDSTONE_MODULE, sp.func_184586_b(EnumHand.MAIN_HAND).func_77973_b());
        sp.func_70095_a(true);
        // With the server player's hand not empty, the removal click leaves module at 2.
        click(BASE, sw, 0, sp, 0.01f, 0.8f);
        assertEquals(2, s.module);
        c.module = 0;
        cp.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(InitItems.NAQUADAH_INGOT));
        // An item that is not a module changes nothing, and the empty sent list shows that no
        // click since the clear sent a packet.
        click(BASE, cw, 0, cp, 0.5f, 0.2f);
        assertEquals(0, c.module);
        assertTrue(PacketHandler.INSTANCE.sent.isEmpty());
    }

    @Test
    public void breaking() {
        // Breaking any one of the three cells with drops removes the whole row and drops the base
        // item followed by the fitted module, here REDSTONE_MODULE for module 1.
        for (int dx = 0; dx < 3; dx++) {
            TileEntityConsole t = lay(sw, dx + 1);
            t.module = 1;
            // Cleared on each pass, since the expected list holds only this pass's two items.
            sw.field_72996_f.clear();
            sw.func_175655_b(at(dx, dx + 1), true);
            for (int i = 0; i < 3; i++) assertEquals(Blocks.field_150350_a, sw.func_180495_p(at(i, dx + 1)).func_177230_c());
            assertEquals(Arrays.asList(Item.func_150898_a(BASE), InitItems.REDSTONE_MODULE), TestHost.dropped(sw));
        }
    }

    @Test
    public void breakingDrops() {
        // Module 2 drops COMPUTER_MODULE after the base item. The row laid fresh at z 1 has no
        // module set and drops only the base item, and drops from both breaks are listed in order.
        s.module = 2;
        sw.func_175655_b(at(0, 0), true);
        lay(sw, 1);
        sw.func_175655_b(at(0, 1), true);
        assertEquals(Arrays.asList(Item.func_150898_a(BASE), InitItems.COMPUTER_MODULE, Item.func_150898_a(BASE)), TestHost.dropped(sw));
    }

    @Test
    public void glow() {
        // While active, each update lowers glowTimer until it rests at 226; 22 steps of one from
        // its start reach 226, so it starts at 248. Once inactive, it rises by one per update and
        // stops at 248, so 30 more updates from 227 reach 248 rather than 257.
        s.isActive = true;
        for (int i = 0; i < 22; i++) s.func_73660_a();
        assertEquals(226, s.glowTimer);
        s.func_73660_a();
        assertEquals(226, s.glowTimer);
        s.isActive = false;
        s.func_73660_a();
        assertEquals(227, s.glowTimer);
        for (int i = 0; i < 30; i++) s.func_73660_a();
        assertEquals(248, s.glowTimer);
    }

    @Test
    public void computerCallbacks() {
        s.module = 2;
        // With module 2, the node answers getButtonCount with 15 and isConsoleActive with the
        // current state, while toggleActive returns null and switches both tiles on.
        assertArrayEquals(new Object[] {15}, Machine.invoke(s, "getButtonCount"));
        assertArrayEquals(new Object[] {false}, Machine.invoke(s, "isConsoleActive"));
        assertNull(Machine.invoke(s, "toggleActive"));
        assertTrue(s.isActive);
        assertTrue(c.isActive);
    }

    @Test
    public void computerCallbacksWithoutModule() {
        // With module 1, every callback returns null and toggleActive leaves the console off.
        s.module = 1;
        assertNull(Machine.invoke(s, "getButtonCount"));
        assertNull(Machine.invoke(s, "isConsoleActive"));
        assertNull(Machine.invoke(s, "toggleActive"));
        assertFalse(s.isActive);
    }

    @Test
    public void rendering() throws Exception {
        RenderConsolePart1 r = new RenderConsolePart1();
        // One render pass of a fresh TileEntityConsolePart1 is expected to fill the private models
        // list with 15 entries, which is read by reflection.
        r.func_192841_a(new TileEntityConsolePart1(), 0, 0, 0, 0f, 0, 1f);
        Field models = RenderConsolePart1.class.getDeclaredField("models");
        models.setAccessible(true);
        assertEquals(15, ((List<?>) models.get(r)).size());
    }
}
