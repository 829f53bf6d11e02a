/*
 * Carries no payload: receiving it is the whole signal. On the client its handler queues
 * PlayerFadeOutRenderEvent.startFadeOut onto the world thread; PacketBeamerTeleport sends it to
 * each player it is about to teleport.
 */
package ru.pelbevia.stargatefighters.main.packets;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import ru.pelbevia.stargatefighters.utils.PlayerFadeOutRenderEvent;

public class FadePacket implements IMessage {

    /**
     * No fields to encode, so both methods stay empty.
     */
    public void fromBytes(ByteBuf buf) {
    }

    public void toBytes(ByteBuf buf) {
    }
    //on client operations
    public static class Handler implements IMessageHandler<FadePacket, IMessage> {
        public IMessage onMessage(final FadePacket message, final MessageContext ctx) {
            FMLClientHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> handle(message, ctx));
            return null;
        }

        private void handle(FadePacket message, MessageContext ctx) {
            PlayerFadeOutRenderEvent.startFadeOut();
        }
    }
}
