// Stand-in for Minecraft's NetworkManager: the connection a tile's data packet arrives through.
package net.minecraft.network;

public class NetworkManager {
}
