// Stand-in for Minecraft's Packet: a vanilla network packet.
package net.minecraft.network;

public interface Packet<T extends INetHandler> {
}
