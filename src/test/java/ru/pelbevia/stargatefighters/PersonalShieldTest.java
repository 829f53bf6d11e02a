/*
 * Covers the personal shield chest armour and the generator status stored in the
 * AncientGenProvider capability, on both a server and a client player. Tests drive the mod through
 * the Forge event bus (key input, GUI mouse input, item toss, item use, player clone and world
 * join) and also call the armour tick and attack methods directly. Results are read from the chest
 * slot, the capability status, advancement grants, packets recorded by PacketHandler, sound
 * packets sent to the server player and sounds played in the client world. Swapping between
 * PERSONAL_SHIELD and PERSONAL_SHIELD_ACTIVATED must keep the stack's damage and custom name,
 * which is why wear names every stack Mine.
 */
package ru.pelbevia.stargatefighters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ru.pelbevia.stargatefighters.TestHost.*;
import static ru.pelbevia.stargatefighters.init.InitItems.PERSONAL_SHIELD;
import static ru.pelbevia.stargatefighters.init.InitItems.PERSONAL_SHIELD_ACTIVATED;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainerCreative;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.Slot;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.SPacketSoundEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.world.World;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;

import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.main.packets.PacketCapSyncRequest;
import ru.pelbevia.stargatefighters.main.packets.PacketToggleGen;
import ru.pelbevia.stargatefighters.utils.AncientGenProvider;
import ru.pelbevia.stargatefighters.utils.handlers.EventsHandler;
import ru.pelbevia.stargatefighters.utils.handlers.PacketHandler;
import ru.pelbevia.stargatefighters.utils.handlers.SoundHandler;

public class PersonalShieldTest {
    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
    }

    private static float status(EntityPlayer p) {
        return p.getCapability(AncientGenProvider.GEN_CAP, null).getGenStatus();
    }

    /**
     * Puts a fresh stack of item into the chest slot with the given damage and the name Mine, and
     * returns that same stack so a test can later post it as tossed.
     */
    private static ItemStack wear(EntityPlayer p, Item item, int damage) {
        ItemStack s = new ItemStack(item);
        s.func_77964_b(damage);
        s.func_151001_c("Mine");
        p.func_184201_a(EntityEquipmentSlot.CHEST, s);
        return s;
    }

    private static ItemStack chest(EntityPlayer p) {
        return p.func_184582_a(EntityEquipmentSlot.CHEST);
    }

    /**
     * Counts only the PERSONAL_SHIELD_ACTIVATED_SOUND packets sent to the server player and
     * ignores every other sound.
     */
    private static int shieldSounds() {
        int n = 0;
        for (Packet<?> p : serverPlayer.field_71135_a.sent)
            if (p instanceof SPacketSoundEffect && ((SPacketSoundEffect) p).sound == SoundHandler.PERSONAL_SHIELD_ACTIVATED_SOUND) n++;
        return n;
    }

    /**
     * Queues a press of key G through KeyBinding, then posts a key input event for the handler to
     * read.
     */
    private static void pressG() {
        KeyBinding.func_74507_a(Keyboard.KEY_G);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
    }

    /**
     * Calls the worn item's onArmorTick directly, so the chest slot must already hold an item.
     */
    private static void tick(World w, EntityPlayer p) {
        chest(p).func_77973_b().onArmorTick(w, p, chest(p));
    }

    @Test
    public void keyGTogglesGeneratorOnServerAndClient() {
        pressG();
        // Pressing G sends a PacketToggleGen, followed by one more packet, and sets status to 1 on
        // both players; a second press sets it back to 0.
        assertTrue(PacketHandler.INSTANCE.sent.get(PacketHandler.INSTANCE.sent.size() - 2) instanceof PacketToggleGen);
        assertEquals(1f, status(serverPlayer), 0f);
        assertEquals(1f, status(clientPlayer), 0f);
        pressG();
        assertEquals(0f, status(serverPlayer), 0f);
        assertEquals(0f, status(clientPlayer), 0f);
        int sent = PacketHandler.INSTANCE.sent.size();
        // A key input event with no G press queued changes nothing and sends no packet.
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        assertEquals(sent, PacketHandler.INSTANCE.sent.size());
    }

    @Test
    public void togglingSwapsShieldBothWays() {
        // Damage 5 and the name Mine must survive each swap in both directions.
        wear(serverPlayer, PERSONAL_SHIELD, 5);
        pressG();
        assertEquals(PERSONAL_SHIELD_ACTIVATED, chest(serverPlayer).func_77973_b());
        assertEquals(5, chest(serverPlayer).func_77952_i());
        assertEquals("Mine", chest(serverPlayer).func_82833_r());
        // Activation grants the activate_personal_shield criterion and plays the shield sound
        // once, and deactivation plays it a second time.
        assertTrue(serverPlayer.func_192039_O().granted.contains("stargatefighters:activate_personal_shield#impossible"));
        assertEquals(1, shieldSounds());
        pressG();
        assertEquals(PERSONAL_SHIELD, chest(serverPlayer).func_77973_b());
        assertEquals(5, chest(serverPlayer).func_77952_i());
        assertEquals("Mine", chest(serverPlayer).func_82833_r());
        assertEquals(2, shieldSounds());
    }

    @Test
    public void armourTicksSwapByStatusAndDamageOnServerOnly() {
        // max is the item's maximum damage. On the server at status 1, a tick activates the shield
        // only below max: damage max + 1 and max both stay inactive, while max - 1 switches it on.
        int max = new ItemStack(PERSONAL_SHIELD).func_77958_k();
        wear(serverPlayer, PERSONAL_SHIELD, 0);
        tick(serverWorld, serverPlayer);
        assertEquals(PERSONAL_SHIELD, chest(serverPlayer).func_77973_b());
        serverPlayer.getCapability(AncientGenProvider.GEN_CAP, null).setGenStatus(1f);
        wear(serverPlayer, PERSONAL_SHIELD, max + 1);
        tick(serverWorld, serverPlayer);
        assertEquals(PERSONAL_SHIELD, chest(serverPlayer).func_77973_b());
        wear(serverPlayer, PERSONAL_SHIELD, max);
        tick(serverWorld, serverPlayer);
        assertEquals(PERSONAL_SHIELD, chest(serverPlayer).func_77973_b());
        assertEquals(0, shieldSounds());
        wear(serverPlayer, PERSONAL_SHIELD, max - 1);
        tick(serverWorld, serverPlayer);
        assertEquals(PERSONAL_SHIELD_ACTIVATED, chest(serverPlayer).func_77973_b());
        assertEquals("Mine", chest(serverPlayer).func_82833_r());
        assertTrue(serverPlayer.func_192039_O().granted.contains("stargatefighters:activate_personal_shield#impossible"));
        assertEquals(1, shieldSounds());
        wear(serverPlayer, PERSONAL_SHIELD_ACTIVATED, max - 1);
        // An activated shield stays on at max - 1 and falls back to PERSONAL_SHIELD at max,
        // keeping damage max.
        tick(serverWorld, serverPlayer);
        assertEquals(PERSONAL_SHIELD_ACTIVATED, chest(serverPlayer).func_77973_b());
        wear(serverPlayer, PERSONAL_SHIELD_ACTIVATED, max);
        tick(serverWorld, serverPlayer);
        assertEquals(PERSONAL_SHIELD, chest(serverPlayer).func_77973_b());
        assertEquals(max, chest(serverPlayer).func_77952_i());

        // On the client a tick swaps nothing in either direction, even at status 1 or at damage
        // max.
        clientPlayer.getCapability(AncientGenProvider.GEN_CAP, null).setGenStatus(1f);
        wear(clientPlayer, PERSONAL_SHIELD, 0);
        tick(clientWorld, clientPlayer);
        assertEquals(PERSONAL_SHIELD, chest(clientPlayer).func_77973_b());
        wear(clientPlayer, PERSONAL_SHIELD_ACTIVATED, max);
        tick(clientWorld, clientPlayer);
        assertEquals(PERSONAL_SHIELD_ACTIVATED, chest(clientPlayer).func_77973_b());
    }

    @Test
    public void activatedShieldBlocksHurtAndReflectsHalf() {
        wear(serverPlayer, PERSONAL_SHIELD_ACTIVATED, 0);
        EntityLivingBase attacker = new EntityLivingBase(serverWorld);
        // An activated shield cancels the hit, so the attack returns false. Health stays at 20,
        // the attacker's health drops to 16 as half of the 8 comes back, and the stack takes one
        // damage point and plays one sound.
        assertFalse(serverPlayer.func_70097_a(new EntityDamageSource("mob", attacker), 8f));
        assertEquals(20f, serverPlayer.func_110143_aJ(), 0f);
        assertEquals(16f, attacker.func_110143_aJ(), 0f);
        assertEquals(1, chest(serverPlayer).func_77952_i());
        assertEquals(1, shieldSounds());
        // A source with no attacker is blocked as well and still costs one more damage point.
        assertFalse(serverPlayer.func_70097_a(DamageSource.field_188406_j, 4f));
        assertEquals(20f, serverPlayer.func_110143_aJ(), 0f);
        assertEquals(2, chest(serverPlayer).func_77952_i());

        wear(serverPlayer, PERSONAL_SHIELD, 0);
        // An inactive shield does not block: the player loses the full 8, the attacker is
        // untouched, and the stack takes no damage.
        assertTrue(serverPlayer.func_70097_a(new EntityDamageSource("mob", attacker), 8f));
        assertEquals(12f, serverPlayer.func_110143_aJ(), 0f);
        assertEquals(16f, attacker.func_110143_aJ(), 0f);
        assertEquals(0, chest(serverPlayer).func_77952_i());
    }

    private static void mouseButton(int button) throws Exception {
        // Sets LWJGL Mouse's private static eventButton by reflection, so the GUI handler reads
        // that button as the current mouse event.
        Field eventButton = Mouse.class.getDeclaredField("eventButton");
        eventButton.setAccessible(true);
        eventButton.setInt(null, button);
    }

    private static boolean click(GuiScreen gui) {
        // True when a handler cancelled the mouse event.
        return MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.MouseInputEvent.Pre(gui));
    }

    @Test
    public void activatedShieldIsLockedIn() throws Exception {
        ItemStack act = wear(clientPlayer, PERSONAL_SHIELD_ACTIVATED, 0);
        // Tossing the worn activated stack is cancelled and plays one sound in the client world,
        // while tossing a plain shield goes through and plays none.
        assertTrue(MinecraftForge.EVENT_BUS.post(new ItemTossEvent(new EntityItem(clientWorld, 0, 0, 0, act), clientPlayer)));
        assertFalse(MinecraftForge.EVENT_BUS.post(new ItemTossEvent(new EntityItem(clientWorld, 0, 0, 0, new ItemStack(PERSONAL_SHIELD)), clientPlayer)));
        assertEquals(1, clientWorld.playedSounds.size());

        GuiInventory inv = new GuiInventory(clientPlayer);
        GuiContainerCreative creative = new GuiContainerCreative(clientPlayer);
        // With slot index 38 hovered, a click is cancelled in both the survival and the creative
        // inventory screens, and each cancelled click adds a sound, bringing the count to 3.
        inv.hoveredSlot = creative.hoveredSlot = new Slot(clientPlayer.field_71071_by, 38, 0, 0);
        assertTrue(click(inv));
        assertTrue(click(creative));
        assertEquals(3, clientWorld.playedSounds.size());
        mouseButton(-1); // a move or the wheel over the shield passes
        assertFalse(click(creative));
        mouseButton(0);
        // Clicks over slot 0, or over no slot at all, pass and play no sound.
        inv.hoveredSlot = new Slot(clientPlayer.field_71071_by, 0, 0, 0);
        assertFalse(click(inv));
        inv.hoveredSlot = null;
        assertFalse(click(inv));
        assertEquals(SoundHandler.PERSONAL_SHIELD_ACTIVATED_SOUND, clientWorld.playedSounds.get(2));
        assertEquals(3, clientWorld.playedSounds.size());

        // An anonymous item that reports EnumAction.DRINK, used to check that drinking is stopped
        // the same way eating FIGURES is.
        Item potion = new Item() {
            @Override
            public EnumAction func_77661_b(ItemStack stack) { return EnumAction.DRINK; }
        };
        // While the activated shield is worn, using FIGURES or the drink is cancelled, and each
        // cancelled use sends one shield sound, giving 2. TRACKER is not cancelled, and with a
        // plain shield worn FIGURES is allowed.
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Start(clientPlayer, new ItemStack(InitItems.FIGURES), 32)));
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Start(clientPlayer, new ItemStack(potion), 32)));
        assertEquals(2, shieldSounds());
        assertFalse(MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Start(clientPlayer, new ItemStack(InitItems.TRACKER), 32)));
        wear(clientPlayer, PERSONAL_SHIELD, 0);
        assertFalse(MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Start(clientPlayer, new ItemStack(InitItems.FIGURES), 32)));
        assertEquals(2, shieldSounds());
        // A dedicated server, which has no client-only handlers, stops the eating too.
        EventBus dedicated = new EventBus();
        // The side is SERVER only while the handler registers on the private bus, and is then set
        // back to CLIENT.
        FMLCommonHandler.instance().side = Side.SERVER;
        dedicated.register(new EventsHandler());
        FMLCommonHandler.instance().side = Side.CLIENT;
        wear(serverPlayer, PERSONAL_SHIELD_ACTIVATED, 0);
        assertTrue(dedicated.post(new LivingEntityUseItemEvent.Start(serverPlayer, new ItemStack(InitItems.FIGURES), 32)));

        // As the game tosses: the stack leaves its slot, then the event is posted.
        ItemStack tossed = wear(serverPlayer, PERSONAL_SHIELD_ACTIVATED, 7);
        serverPlayer.func_184201_a(EntityEquipmentSlot.CHEST, ItemStack.field_190927_a);
        int entities = serverWorld.field_72996_f.size();
        // The handler cancels the toss and puts a plain PERSONAL_SHIELD with damage 7 and the name
        // Mine into inventory slot 0, and the world's entity count does not change.
        assertTrue(MinecraftForge.EVENT_BUS.post(new ItemTossEvent(new EntityItem(serverWorld, 0, 0, 0, tossed), serverPlayer)));
        ItemStack back = serverPlayer.field_71071_by.func_70301_a(0);
        assertEquals(PERSONAL_SHIELD, back.func_77973_b());
        assertEquals(7, back.func_77952_i());
        assertEquals("Mine", back.func_82833_r());
        assertEquals(entities, serverWorld.field_72996_f.size());
    }

    @Test
    public void statusIsKeptAcrossCloneSaveAndJoin() {
        serverPlayer.getCapability(AncientGenProvider.GEN_CAP, null).setGenStatus(1f);
        EntityPlayerMP clone = new EntityPlayerMP(serverWorld);
        // Clone copies the status from the old player to the new one.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(clone, serverPlayer, true));
        assertEquals(1f, status(clone), 0f);

        AncientGenProvider saved = new AncientGenProvider(), loaded = new AncientGenProvider();
        saved.getCapability(AncientGenProvider.GEN_CAP, null).setGenStatus(1f);
        // The provider saves the status as a single NBTTagFloat and restores it from that tag.
        NBTBase tag = saved.serializeNBT();
        assertEquals(1f, ((NBTTagFloat) tag).func_150288_h(), 0f);
        loaded.deserializeNBT(tag);
        assertEquals(1f, loaded.getCapability(AncientGenProvider.GEN_CAP, null).getGenStatus(), 0f);

        // A server player joining sends nothing and leaves the client status at 0. A client player
        // joining sends PacketCapSyncRequest, after which the client status matches the server's
        // 1.
        int sent = PacketHandler.INSTANCE.sent.size();
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(serverPlayer, serverWorld));
        assertEquals(sent, PacketHandler.INSTANCE.sent.size());
        assertEquals(0f, status(clientPlayer), 0f);
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(clientPlayer, clientWorld));
        assertTrue(PacketHandler.INSTANCE.sent.get(sent) instanceof PacketCapSyncRequest);
        assertEquals(1f, status(clientPlayer), 0f);
    }
}
