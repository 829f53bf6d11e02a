/*
 * Carries one float, the player's generator status from IAncientGen, from server to client, and
 * stores it in the local player's capability on the client world thread. The server sends it in
 * reply to PacketCapSyncRequest and after PacketToggleGen.
 */
package ru.pelbevia.stargatefighters.main.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import ru.pelbevia.stargatefighters.utils.AncientGenProvider;
import ru.pelbevia.stargatefighters.utils.intefaces.IAncientGen;

public class CapSyncPacket implements IMessage {

    /**
     * Float status rather than a boolean; PacketToggleGen compares it with 1F and 0F.
     */
    public float isActive;

    public void fromBytes(ByteBuf buf) {
        isActive = buf.readFloat();
    }

    public void toBytes(ByteBuf buf) {
        buf.writeFloat(isActive);
    }

    public CapSyncPacket() {

    }

    public CapSyncPacket(float active) {
        this.isActive = active;
    }

    //on client operations
    public static class Handler implements IMessageHandler<CapSyncPacket, IMessage> {
        public IMessage onMessage(final CapSyncPacket message, final MessageContext ctx) {
            // Queues handle onto the client world thread and returns null, so no reply is sent.
            FMLClientHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> handle(message, ctx));
            return null;
        }

        private void handle(CapSyncPacket message, MessageContext ctx) {
            IAncientGen genAnc = Minecraft.func_71410_x().field_71439_g.getCapability(AncientGenProvider.GEN_CAP, null);
            genAnc.setGenStatus(message.isActive);
        }
    }
}
