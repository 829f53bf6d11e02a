/*
 * Empty request from a client asking the server for its generator status. The server handler,
 * queued on the world thread, reads the sender's IAncientGen capability and answers with a
 * CapSyncPacket carrying getGenStatus, so the pair keeps the client's copy in step with the
 * server's.
 */
package ru.pelbevia.stargatefighters.main.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import ru.pelbevia.stargatefighters.utils.AncientGenProvider;
import ru.pelbevia.stargatefighters.utils.handlers.PacketHandler;
import ru.pelbevia.stargatefighters.utils.intefaces.IAncientGen;

public class PacketCapSyncRequest implements IMessage {


    public void fromBytes(ByteBuf buf) {

    }

    public void toBytes(ByteBuf buf) {

    }

    //on server
    public static class Handler implements IMessageHandler<PacketCapSyncRequest, IMessage> {
        public IMessage onMessage(final PacketCapSyncRequest message, final MessageContext ctx) {
            FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> handle(message, ctx));
            return null;
        }
        private void handle(PacketCapSyncRequest message, MessageContext ctx) {
            EntityPlayerMP playerEntity = ctx.getServerHandler().field_147369_b;
            IAncientGen genAnc = playerEntity.getCapability(AncientGenProvider.GEN_CAP,null);
            // Replies through a separate packet sent with sendTo, since the handler's return value
            // is null.
            PacketHandler.INSTANCE.sendTo(new CapSyncPacket(genAnc.getGenStatus()),playerEntity);
        }
    }
}
