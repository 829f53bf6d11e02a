// Stand-in for Minecraft's SPacketParticles: particles shown to one client.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.util.EnumParticleTypes;

public class SPacketParticles implements Packet {
    public final EnumParticleTypes type;
    public final float x, y, z;
    public final int count;

    /**
     * Drops the flag, offsets, speed and arguments Minecraft's keeps.
     */
    public SPacketParticles(EnumParticleTypes type, boolean longDistance, float x, float y, float z, float dx, float dy, float dz, float speed, int count, int... args) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.z = z;
        this.count = count;
    }
}
