/*
 * Reacts to Forge game events to run the mod's gameplay. It adds a pool to the desert pyramid
 * chest loot and carries the ancient-gen status over when a player entity is cloned. It makes the
 * activated personal shield block inventory clicks, tossing, eating and drinking, and turn away
 * damage. Several handlers share one test: the inventory stack at index 2 (func_70440_f) must be
 * PERSONAL_SHIELD_ACTIVATED. On the client it asks for a capability sync when a player joins and
 * draws shields every frame. On the server, empty shield cores lying on a charged beacon build up
 * a timer until they become shield cores.
 */
package ru.pelbevia.stargatefighters.utils.handlers;

import java.util.Iterator;

import org.lwjgl.input.Mouse;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainerCreative;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.Slot;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityBeacon;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.loot.LootEntry;
import net.minecraft.world.storage.loot.LootEntryTable;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.RandomValueRange;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.pelbevia.stargatefighters.blocks.tileentity.render.RenderSGShield;
import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.main.Main;
import ru.pelbevia.stargatefighters.main.packets.PacketCapSyncRequest;
import ru.pelbevia.stargatefighters.utils.AncientGenProvider;
import ru.pelbevia.stargatefighters.utils.intefaces.IAncientGen;

@Mod.EventBusSubscriber
public class EventsHandler {


    @SubscribeEvent
    public void lootLoad(LootTableLoadEvent event) {
        // Only the desert pyramid chest table is changed, matched by its full namespace:path
        // string. Every other table passes through untouched.
        if (event.getName().toString().equals("minecraft:chests/desert_pyramid")) {
            // The entry points at the mod's own table inject/pyramid_zpm, with weight 1, quality 0
            // and no conditions. As the only entry in its pool, it is picked whenever the pool
            // rolls.
            LootEntry entry = new LootEntryTable(new ResourceLocation("stargatefighters", "inject/pyramid_zpm"), 1, 0, new LootCondition[]{}, "zpm");
            // The pool has its own name, exactly one roll and no bonus rolls. Each pyramid chest
            // therefore draws once from the injected table on top of its usual pools.
            LootPool pool = new LootPool(new LootEntry[]{entry}, new LootCondition[]{}, new RandomValueRange(1), new RandomValueRange(0), "zpm_pool");

            event.getTable().addPool(pool);
        }
    }


    /**
     * The new player entity gets a fresh provider whose status starts at 0, so without this copy
     * the status would be lost on clone. Both lookups expect the capability to be present, and
     * AncientGenProvider attaches it to every EntityPlayer.
     */
    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        EntityPlayer player = event.getEntityPlayer();
        IAncientGen genAnc = player.getCapability(AncientGenProvider.GEN_CAP, null);
        IAncientGen oldgenAnc = event.getOriginal().getCapability(AncientGenProvider.GEN_CAP, null);
        genAnc.setGenStatus(oldgenAnc.getGenStatus());
    }

    /**
     * A click on a slot holding the activated shield is cancelled, so it cannot be moved. A sound
     * plays instead. Mouse moves and the wheel (no button) pass.
     */
    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void guiMouse(GuiScreenEvent.MouseInputEvent.Pre event) {
        if (event.getGui() instanceof GuiInventory) {
            GuiInventory inventory = (GuiInventory) event.getGui();
            // getSlotUnderMouse is null when the pointer is over no slot, and the null test lets
            // those events through.
            Slot slot = inventory.getSlotUnderMouse();
            if (slot != null && Mouse.getEventButton() != -1) {
                ItemStack stack = slot.func_75211_c();
                if (stack != null) {
                    // Only the activated shield is guarded. The plain personal shield can still be
                    // clicked and moved as usual.
                    if (stack.func_77973_b().equals(InitItems.PERSONAL_SHIELD_ACTIVATED)) {
                        event.setCanceled(true);
                        // The sound plays through the client world at the local player's position,
                        // so it stays on this client.
                        Minecraft.func_71410_x().field_71441_e.func_184133_a(Minecraft.func_71410_x().field_71439_g, Minecraft.func_71410_x().field_71439_g.func_180425_c(), SoundHandler.PERSONAL_SHIELD_ACTIVATED_SOUND, SoundCategory.PLAYERS, 1F, 1F);
                    }
                }
            }
        }

        // The creative screen is a separate class from GuiInventory, so it needs its own check.
        // Its body repeats the check above.
        if (event.getGui() instanceof GuiContainerCreative) {
            GuiContainerCreative inventory = (GuiContainerCreative) event.getGui();
            Slot slot = inventory.getSlotUnderMouse();
            if (slot != null && Mouse.getEventButton() != -1) {
                ItemStack stack = slot.func_75211_c();
                if (stack != null) {
                    if (stack.func_77973_b().equals(InitItems.PERSONAL_SHIELD_ACTIVATED)) {
                        event.setCanceled(true);
                        Minecraft.func_71410_x().field_71441_e.func_184133_a(Minecraft.func_71410_x().field_71439_g, Minecraft.func_71410_x().field_71439_g.func_180425_c(), SoundHandler.PERSONAL_SHIELD_ACTIVATED_SOUND, SoundCategory.PLAYERS, 1F, 1F);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void tossEvent(ItemTossEvent event) {
        // Tossing the activated shield is cancelled, a plain shield goes back into the inventory, and the shield sound plays.
        EntityItem entityItem = event.getEntityItem();

        // Only the activated shield is intercepted. Any other tossed item drops normally.
        if (entityItem.func_92059_d().func_77973_b().equals(InitItems.PERSONAL_SHIELD_ACTIVATED)) {


            // The replacement is the plain shield. It carries over the values read from the tossed
            // stack through func_77952_i and func_82833_r, so the swap keeps them.
            ItemStack newItem = new ItemStack(InitItems.PERSONAL_SHIELD);
            newItem.func_77964_b(entityItem.func_92059_d().func_77952_i());
            newItem.func_151001_c(entityItem.func_92059_d().func_82833_r());

            // Cancelling keeps the tossed entity out of the world, and the plain shield is handed
            // to the player's inventory instead.
            event.setCanceled(true);

            event.getPlayer().field_71071_by.func_70441_a(newItem);
            Minecraft.func_71410_x().field_71441_e.func_184133_a(event.getPlayer(), event.getPlayer().func_180425_c(), SoundHandler.PERSONAL_SHIELD_ACTIVATED_SOUND, SoundCategory.PLAYERS, 1F, 1F);
        }


    }

    /**
     * While the activated shield is at index 2, the hit is turned aside. The attacking entity from
     * func_76346_g takes half the amount back under the same damage source, and the event is
     * cancelled. The shield sound then plays and the shield's func_77952_i value rises by one. For
     * example, a 6-point hit sends 3 back. A hit with no attacking entity is still cancelled, with
     * nothing sent back.
     */
    @SubscribeEvent
    public void onHurtEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntity();

            if (player.field_71071_by.func_70440_f(2).func_77973_b().equals(InitItems.PERSONAL_SHIELD_ACTIVATED)) {

                Entity entitysource = event.getSource().func_76346_g();

                if (entitysource != null) {
                    entitysource.func_70097_a(event.getSource(), event.getAmount() / 2);
                }
                if (event.isCancelable())
                    event.setCanceled(true);

                // The position is the player's block, centred on x and z by adding 0.5. A player
                // in block 10, 64, -3 hears the sound from 10.5, 64, -2.5.
                Main.proxy.playSoundOnPosition(SoundHandler.PERSONAL_SHIELD_ACTIVATED_SOUND, SoundCategory.PLAYERS, player.func_180425_c().func_177958_n() + 0.5D, player.func_180425_c().func_177956_o(), player.func_180425_c().func_177952_p() + 0.5D, 50F, 1F, 25);

                // This reads and writes the same stack, so each blocked hit adds exactly 1 to its
                // func_77952_i value.
                player.field_71071_by.func_70440_f(2).func_77964_b(player.field_71071_by.func_70440_f(2).func_77952_i() + 1);
            }
        }
    }

    @SubscribeEvent
    public void onPlayerJoinWorld(EntityJoinWorldEvent event) {
        if (event.getEntity() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntity();

            // The request goes out only when the world's field_72995_K flag is set, which is the
            // case where sendToServer is usable. Each such join sends one PacketCapSyncRequest.
            if (player.field_70170_p.field_72995_K) {
                PacketHandler.INSTANCE.sendToServer(new PacketCapSyncRequest());
            }
        }
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onUpdate(RenderWorldLastEvent event) {
        // The frame's partial tick is passed on so that the shields follow the player's movement
        // smoothly between ticks.
        float partialTicks = event.getPartialTicks();
        if (Minecraft.func_71410_x().field_71441_e.field_72995_K) {
            RenderSGShield.renderShield(Minecraft.func_71410_x().field_71439_g, partialTicks);
        }
    }

    @SubscribeEvent
    public void worldTicks(TickEvent.WorldTickEvent event) {
        // The scan runs only for a world that is present and does not have field_72995_K set, the
        // opposite of the join handler's client test.
        if (event.world != null && !event.world.field_72995_K) {

            // A NoSuchMethodError thrown anywhere in the scan is caught and dropped. This ends the
            // scan for that tick only, and the next tick starts again.
            try {

                if (!event.world.field_72996_f.isEmpty()) {

                    Iterator ite = event.world.field_72996_f.iterator();


                    while (ite.hasNext()) {
                        Object entity = ite.next();

                        if (entity instanceof EntityItem) {
                            EntityItem item = (EntityItem) entity;

                            // The block checked is the one directly below the item's rounded
                            // position. An item at block 5, 70, 5 checks 5, 69, 5.
                            BlockPos pos = new BlockPos(item.func_180425_c().func_177958_n(), item.func_180425_c().func_177956_o() - 1, item.func_180425_c().func_177952_p());

                            // The test needs both the beacon block and a tile entity at that spot
                            // before the cast below is made.
                            if (event.world.func_180495_p(pos).func_177230_c().equals(Blocks.field_150461_bJ) && event.world.func_175625_s(pos) != null) {
                                TileEntityBeacon beacon = (TileEntityBeacon) event.world.func_175625_s(pos);


                                ItemStack stack = item.func_92059_d();


                                // When func_191979_s returns 0, charging stops and the stack keeps
                                // the timer it has.
                                if (beacon.func_191979_s() != 0 && item.func_92059_d().func_77973_b().equals(InitItems.SHIELD_CORE_EMPTY)) {

                                    // timer holds the value read before this tick's increment. The
                                    // conversion check below therefore sees the total from the
                                    // previous tick.
                                    int timer = 0;
                                    NBTTagCompound tag = stack.func_77978_p();

                                    if (tag == null) {
                                        tag = new NBTTagCompound();
                                    }

                                    // A missing key starts the count at 0, so the branch below
                                    // always runs.
                                    if (!tag.func_74764_b("timer")) {
                                        tag.func_74768_a("timer", 0);
                                    }

                                    if (tag.func_74764_b("timer")) {
                                        timer = tag.func_74762_e("timer");
                                        // 0x3A98 is 15000. Each tick adds twice func_191979_s, so
                                        // a value of 4 adds 8 per tick and reaches 15000 after
                                        // 1875 ticks. The conversion then happens on the tick
                                        // after, when 15000 is read back. A total that jumps past
                                        // 15000 stays there.
                                        if (timer < 0x3A98) {
                                            tag.func_74768_a("timer", timer + 2 * beacon.func_191979_s());
                                        }

                                    }

                                    // The tag is stored back on every pass, which also attaches a
                                    // new tag to a stack that had none.
                                    stack.func_77982_d(tag);


                                    if (timer >= 0x3A98) {
                                        // The whole stack becomes shield cores with the same
                                        // count. The new stack is built fresh, so it carries no
                                        // timer tag.
                                        ItemStack newStack = new ItemStack(InitItems.SHIELD_CORE, stack.func_190916_E());

                                        item.func_92058_a(newStack);

                                        // The particles and the sound go through the proxy at the
                                        // item's exact position, so they mark the conversion where
                                        // it happened.
                                        Main.proxy.particleOnPosition(EnumParticleTypes.SPIT, false, (float) item.field_70165_t, (float) item.field_70163_u, (float) item.field_70161_v, 0.1F, 0.1F, 0.1F, 1.0F, 200, 30);
                                        Main.proxy.playSoundOnPosition(SoundEvents.field_190021_aL, SoundCategory.BLOCKS, item.field_70165_t, item.field_70163_u, item.field_70161_v, 50.0F, 1.0F, 30);
                                    }

                                }
                            }
                        }
                    }
                }

            } catch (NoSuchMethodError error) {
            }
        }
    }

    @SubscribeEvent
    public void onWorldUnload(WorldEvent.Unload event) {
        // Clearing the shield list on unload stops shields recorded for one world from being drawn
        // in the next.
        RenderSGShield.clearShieldsList();
    }

    /**
     * Eating or drinking is refused while the activated shield is at index 2, and the shield sound
     * plays as feedback. The handler listens to the base LivingEntityUseItemEvent, so it sees
     * every phase of item use. Forge's setCanceled throws on a phase that cannot be cancelled,
     * which is why isCancelable is checked first.
     */
    @SubscribeEvent
    public void onUseItem(LivingEntityUseItemEvent event) {
        if (event.getEntity() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntity();

            if ((event.getItem().func_77975_n() == EnumAction.EAT || event.getItem().func_77975_n() == EnumAction.DRINK) && player.field_71071_by.func_70440_f(2).func_77973_b().equals(InitItems.PERSONAL_SHIELD_ACTIVATED)) {
                Main.proxy.playSoundOnPosition(SoundHandler.PERSONAL_SHIELD_ACTIVATED_SOUND, SoundCategory.PLAYERS, player.func_180425_c().func_177958_n() + 0.5D, player.func_180425_c().func_177956_o(), player.func_180425_c().func_177952_p() + 0.5D, 50F, 1F, 25);

                if (event.isCancelable())
                    event.setCanceled(true);
            }
        }
    }
}
