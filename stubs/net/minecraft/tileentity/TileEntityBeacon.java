// Stand-in for Minecraft's TileEntityBeacon: a beacon's pyramid level (0..4), set by whoever builds the pyramid.
package net.minecraft.tileentity;

public class TileEntityBeacon extends TileEntity {
    public int field_146012_l;

    public int func_191979_s() { return field_146012_l; }
}
