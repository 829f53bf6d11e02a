// Stand-in for Minecraft's NetHandlerPlayServer: a player's server-side connection; the packets sent through it are kept.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer implements INetHandler {
    public final EntityPlayerMP field_147369_b;
    public final List<Packet<?>> sent = new ArrayList<Packet<?>>();

    public NetHandlerPlayServer(EntityPlayerMP player) { this.field_147369_b = player; }

    public void func_147359_a(Packet<?> packet) { sent.add(packet); }
}
