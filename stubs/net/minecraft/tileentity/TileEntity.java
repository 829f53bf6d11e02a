// Stand-in for Minecraft's TileEntity: block data with a world and position, saved to and read from a tag.
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public abstract class TileEntity implements ICapabilityProvider {
    protected World field_145850_b;
    protected BlockPos field_174879_c = new BlockPos(0, 0, 0);
    private NBTTagCompound customTileData;

    public World func_145831_w() { return field_145850_b; }

    public void func_145834_a(World world) { this.field_145850_b = world; }

    public BlockPos func_174877_v() { return field_174879_c; }

    public void func_174878_a(BlockPos pos) { this.field_174879_c = pos; }

    public Block func_145838_q() { return field_145850_b.func_180495_p(field_174879_c).func_177230_c(); }

    public int func_145832_p() {
        return func_145838_q().func_176201_c(field_145850_b.func_180495_p(field_174879_c));
    }

    /**
     * Reads only ForgeData; Minecraft's also restores the position from x, y and z.
     */
    public void func_145839_a(NBTTagCompound compound) {
        if (compound.func_74764_b("ForgeData")) {
            this.customTileData = compound.func_74775_l("ForgeData");
        }
    }

    /**
     * Writes no "id" entry, unlike Minecraft's, which names the tile type.
     */
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        if (customTileData != null) {
            compound.func_74782_a("ForgeData", customTileData);
        }
        return compound;
    }

    public NBTTagCompound getTileData() {
        if (customTileData == null) {
            customTileData = new NBTTagCompound();
        }
        return customTileData;
    }

    public NBTTagCompound func_189517_E_() { return func_189515_b(new NBTTagCompound()); }

    public SPacketUpdateTileEntity func_189518_D_() { return null; }

    public void handleUpdateTag(NBTTagCompound tag) { func_145839_a(tag); }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
    }

    public void onLoad() {
    }

    /** markDirty: the chunk is saved with the tile, which the stand-in world always keeps. */
    public void func_70296_d() {
    }

    public void onChunkUnload() {
    }

    public void func_145843_s() {
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) { return false; }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) { return null; }
}
