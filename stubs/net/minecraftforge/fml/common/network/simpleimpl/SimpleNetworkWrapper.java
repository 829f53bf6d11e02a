// Stand-in for Forge's SimpleNetworkWrapper, in-process: a message is written with toBytes, read into a new instance with
// fromBytes and handed to the receiving side's handler. The client is the one Minecraft instance, linked to its server player.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Messages go straight to the handler on the calling thread instead of over a connection, so a
 * handler has finished before sendToServer or sendTo returns.
 */
public class SimpleNetworkWrapper {
    public final String name;
    public final Map<Integer, Class<?>> messages = new TreeMap<Integer, Class<?>>();
    public final List<IMessage> sent = new ArrayList<IMessage>();
    private final Map<String, IMessageHandler<IMessage, ?>> handlers = new HashMap<String, IMessageHandler<IMessage, ?>>();

    public SimpleNetworkWrapper(String name) { this.name = name; }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
        if (messages.containsKey(discriminator)) {
            throw new IllegalArgumentException("Duplicate discriminator " + discriminator);
        }
        messages.put(discriminator, type);
        try {
            handlers.put(side + type.getName(), (IMessageHandler<IMessage, ?>) handler.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void sendToServer(IMessage message) {
        if (FMLCommonHandler.instance().getSide() == Side.SERVER) {
            throw new IllegalStateException("A dedicated server has no server to send " + message.getClass().getSimpleName() + " to");
        }
        deliver(message, Side.SERVER, Minecraft.func_71410_x().serverConnection);
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        NetHandlerPlayServer link = Minecraft.func_71410_x().serverConnection;
        sent.add(message);
        if (link != null && link.field_147369_b == player) {
            deliver(message, Side.CLIENT, null);
        }
    }

    public void sendToAll(IMessage message) {
        NetHandlerPlayServer link = Minecraft.func_71410_x().serverConnection;
        if (link != null) {
            sendTo(message, link.field_147369_b);
        }
    }

    /**
     * Only the one linked player can receive, and only within range in the same dimension, whereas
     * Forge sends to every player tracking the chunk at the point.
     */
    public void sendToAllTracking(IMessage message, NetworkRegistry.TargetPoint point) {
        NetHandlerPlayServer link = Minecraft.func_71410_x().serverConnection;
        EntityPlayerMP player = link == null ? null : link.field_147369_b;
        double dx = point.x - (player == null ? 0 : player.field_70165_t);
        double dy = point.y - (player == null ? 0 : player.field_70163_u);
        double dz = point.z - (player == null ? 0 : player.field_70161_v);
        if (player != null && player.field_70170_p.field_73011_w.getDimension() == point.dimension && dx * dx + dy * dy + dz * dz < point.range * point.range) {
            sendTo(message, player);
        }
    }

    private void deliver(IMessage message, Side side, NetHandlerPlayServer connection) {
        if (side == Side.SERVER) {
            sent.add(message);
        }
        IMessageHandler<IMessage, ?> handler = handlers.get(side + message.getClass().getName());
        if (handler == null) {
            throw new IllegalStateException("No " + side + " handler for " + message.getClass().getName() + " on channel " + name);
        }
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        try {
            IMessage copy = message.getClass().newInstance();
            copy.fromBytes(buf);
            // The handler's reply is dropped, whereas Forge sends a non-null reply back to the
            // sender.
            handler.onMessage(copy, new MessageContext(connection, side));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
