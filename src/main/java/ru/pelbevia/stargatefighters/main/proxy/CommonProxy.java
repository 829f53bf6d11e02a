/*
 * Base proxy whose lifecycle hooks do nothing, plus broadcast helpers: playSoundOnPosition and
 * particleOnPosition each send a vanilla packet to every online player that playersInRange finds
 * within range blocks of the given point. Each recipient gets its own newly built packet.
 */
package ru.pelbevia.stargatefighters.main.proxy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketParticles;
import net.minecraft.network.play.server.SPacketSoundEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class CommonProxy {

    //the client proxy does the side's work
    public void preInit(FMLPreInitializationEvent event) {
    }

    public void init() {
    }

    public void playSoundOnPosition(SoundEvent sound, SoundCategory category, double x, double y, double z, float volume, float pitch, int range) {
        for (EntityPlayerMP player : playersInRange(x, y, z, range)) {
            player.field_71135_a.func_147359_a(new SPacketSoundEffect(sound, category, x, y, z, volume, pitch));
        }
    }

    public void particleOnPosition(EnumParticleTypes type, boolean longDistance, float x, float y, float z, float dx, float dy, float dz, float speed, int count, int range) {
        for (EntityPlayerMP player : playersInRange(x, y, z, range)) {
            player.field_71135_a.func_147359_a(new SPacketParticles(type, longDistance, x, y, z, dx, dy, dz, speed, count));
        }
    }

    //no server (a client on a remote server) means no one to send to
    private static List<EntityPlayerMP> playersInRange(double x, double y, double z, int range) {
        List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        if (server != null) {
            // Only coordinates are compared; the player's world is not checked.
            for (EntityPlayerMP player : server.func_184103_al().func_181057_v()) {
                double dx = player.field_70165_t - x, dy = player.field_70163_u - y, dz = player.field_70161_v - z;
                // Squared distances avoid a square root, and the cast keeps range * range in
                // double. Example with range 6: a player offset by (3, 4, 0) gives 25 <= 36 and is
                // included, one offset by (5, 4, 0) gives 41 and is not; the bound is inclusive.
                if (dx * dx + dy * dy + dz * dz <= (double) range * range) players.add(player);
            }
        }
        return players;
    }
}
