/*
 * Empties the sending player's main hand on the server and plays CRYSTAL_CHANGE around them. The
 * message carries no data, so fromBytes and toBytes do nothing; the handler takes the player from
 * the connection that delivered the message. onMessage only schedules handle and returns null, so
 * no reply is sent.
 */
package ru.pelbevia.stargatefighters.main.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import ru.pelbevia.stargatefighters.main.Main;
import ru.pelbevia.stargatefighters.utils.handlers.SoundHandler;

//sent when the client fits a module into the console
public class PacketRemoveItemInHand implements IMessage {

    public void fromBytes(ByteBuf buf) {
    }

    public void toBytes(ByteBuf buf) {
    }

    //on server empties the main hand
    public static class Handler implements IMessageHandler<PacketRemoveItemInHand, IMessage> {
        public IMessage onMessage(final PacketRemoveItemInHand message, final MessageContext ctx) {
            // The inventory change and the sound go to the world thread through func_152344_a
            // instead of running on the network thread that called onMessage.
            FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> handle(ctx));
            return null;
        }

        private void handle(MessageContext ctx) {
            EntityPlayerMP playerEntity = ctx.getServerHandler().field_147369_b;
            playerEntity.func_184201_a(EntityEquipmentSlot.MAINHAND, ItemStack.field_190927_a);
            // Example: a player in block (3, 64, 3) hears it at (3.5, 64, 3.5); CommonProxy sends
            // it at volume 80 and pitch 1 only to players within 6 blocks.
            Main.proxy.playSoundOnPosition(SoundHandler.CRYSTAL_CHANGE, SoundCategory.PLAYERS, playerEntity.func_180425_c().func_177958_n() + 0.5d, playerEntity.func_180425_c().func_177956_o(), playerEntity.func_180425_c().func_177952_p() + 0.5d, 80, 1.0f, 6);
        }
    }
}
