// Stand-in for Minecraft's BlockBeacon: a block with a beacon tile entity.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityBeacon;
import net.minecraft.world.World;

/**
 * Opaque and a full cube here through Block, unlike Minecraft's beacon, which is neither.
 */
public class BlockBeacon extends Block {
    public BlockBeacon() { super(Material.field_151573_f); }

    @Override
    public boolean hasTileEntity(IBlockState state) { return true; }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) { return new TileEntityBeacon(); }
}
