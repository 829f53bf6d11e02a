/*
 * Empty client request that flips the sender's generator on the server and keeps the chest armour
 * in step with it. The handler, queued on the world thread, toggles the IAncientGen capability and
 * sends the new status back in a CapSyncPacket. It then swaps PERSONAL_SHIELD for
 * PERSONAL_SHIELD_ACTIVATED when the status became 1F, or back when it became 0F, playing a sound
 * at the player either way.
 */
package ru.pelbevia.stargatefighters.main.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.main.Main;
import ru.pelbevia.stargatefighters.utils.AncientGenProvider;
import ru.pelbevia.stargatefighters.utils.handlers.PacketHandler;
import ru.pelbevia.stargatefighters.utils.handlers.SoundHandler;
import ru.pelbevia.stargatefighters.utils.intefaces.IAncientGen;

public class PacketToggleGen implements IMessage {


    public void fromBytes(ByteBuf buf) {

    }

    public void toBytes(ByteBuf buf) {

    }

    //on server toggles generator
    public static class Handler implements IMessageHandler<PacketToggleGen, IMessage> {
        public IMessage onMessage(final PacketToggleGen message, final MessageContext ctx) {
            FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> handle(message, ctx));
            return null;
        }
        private void handle(PacketToggleGen message, MessageContext ctx) {
            EntityPlayerMP playerEntity = ctx.getServerHandler().field_147369_b;
            // The capability is used without a null check, so it must be present for this player.
            IAncientGen genAnc = playerEntity.getCapability(AncientGenProvider.GEN_CAP,null);

            genAnc.toggleGen();

            // Sent right after toggling and before any item swap, so the client's status updates
            // even when no shield is worn.
            PacketHandler.INSTANCE.sendTo(new CapSyncPacket(genAnc.getGenStatus()),playerEntity);
            //IF WEARING PERSONAL SHIELD ACTIVATE IT = play advancement
            if(playerEntity.func_184582_a(EntityEquipmentSlot.CHEST).func_77973_b().equals(InitItems.PERSONAL_SHIELD) && genAnc.getGenStatus() == 1F  && playerEntity.func_184582_a(EntityEquipmentSlot.CHEST).func_77952_i() < playerEntity.func_184582_a(EntityEquipmentSlot.CHEST).func_77958_k()){
                AdvancementManager manager = playerEntity.field_70170_p.func_73046_m().func_191949_aK();
                Advancement advancement = manager.func_192778_a(new ResourceLocation("stargatefighters", "activate_personal_shield"));
                playerEntity.func_192039_O().func_192750_a(advancement, "impossible");
                // The replacement stack copies the worn stack's func_77952_i and func_82833_r
                // values, so the swap carries them over.
                ItemStack newItem = new ItemStack(InitItems.PERSONAL_SHIELD_ACTIVATED);
                newItem.func_77964_b(playerEntity.func_184582_a(EntityEquipmentSlot.CHEST).func_77952_i());
                newItem.func_151001_c(playerEntity.func_184582_a(EntityEquipmentSlot.CHEST).func_82833_r());
                playerEntity.func_184201_a(EntityEquipmentSlot.CHEST, newItem);
                Main.proxy.playSoundOnPosition(SoundHandler.PERSONAL_SHIELD_ACTIVATED_SOUND, SoundCategory.PLAYERS, playerEntity.func_180425_c().func_177958_n() + 0.5D, playerEntity.func_180425_c().func_177956_o(), playerEntity.func_180425_c().func_177952_p() + 0.5D, 50F, 1F, 10);
            }
            // Checked after the first block may have replaced the chest item. That block only
            // yields the activated shield at status 1F and this one needs 0F, so at most one swap
            // happens per toggle; any other status value swaps nothing.
            if(playerEntity.func_184582_a(EntityEquipmentSlot.CHEST).func_77973_b().equals(InitItems.PERSONAL_SHIELD_ACTIVATED) && genAnc.getGenStatus() == 0F){
                ItemStack newItem = new ItemStack(InitItems.PERSONAL_SHIELD);
                newItem.func_77964_b(playerEntity.func_184582_a(EntityEquipmentSlot.CHEST).func_77952_i());
                newItem.func_151001_c(playerEntity.func_184582_a(EntityEquipmentSlot.CHEST).func_82833_r());
                playerEntity.func_184201_a(EntityEquipmentSlot.CHEST, newItem);
                Main.proxy.playSoundOnPosition(SoundHandler.PERSONAL_SHIELD_ACTIVATED_SOUND, SoundCategory.PLAYERS, playerEntity.func_180425_c().func_177958_n() + 0.5D, playerEntity.func_180425_c().func_177956_o(), playerEntity.func_180425_c().func_177952_p() + 0.5D, 50F, 1F, 10);

            }
        }
    }
}
