// Stand-in for Minecraft's SPacketUpdateTileEntity: a tile's tag sent to clients.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity implements Packet {
    public final BlockPos pos;
    private final NBTTagCompound tag;

    /**
     * Drops the type number, which Minecraft's packet keeps.
     */
    public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound tag) {
        this.pos = pos;
        this.tag = tag;
    }

    public NBTTagCompound func_148857_g() { return tag; }
}
