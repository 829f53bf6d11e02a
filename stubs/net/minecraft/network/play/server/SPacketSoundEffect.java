// Stand-in for Minecraft's SPacketSoundEffect: a sound played to one client at a position.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class SPacketSoundEffect implements Packet {
    public final SoundEvent sound;
    public final SoundCategory category;
    public final double x, y, z;
    public final float volume, pitch;

    public SPacketSoundEffect(SoundEvent sound, SoundCategory category, double x, double y, double z, float volume, float pitch) {
        this.sound = sound;
        this.category = category;
        // Kept exactly; Minecraft's packet stores coordinates in eighths of a block.
        this.x = x;
        this.y = y;
        this.z = z;
        this.volume = volume;
        this.pitch = pitch;
    }
}
