// Stand-in for Minecraft's BlockHopper: a hopper's facing and enabled flag, kept in its metadata (facing | 8 when disabled).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityHopper;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

/**
 * Opaque, a full cube and in the solid layer here through Block, while Minecraft's hopper is none
 * of these and renders in the cutout-mipped layer.
 */
public class BlockHopper extends Block {
    public static final PropertyDirection field_176430_a = new PropertyDirection("facing", EnumFacing.DOWN, EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST);
    public static final PropertyBool field_176429_b = new PropertyBool("enabled");

    public BlockHopper() { super(Material.field_151573_f); }

    @Override
    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176430_a, field_176429_b); }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176430_a, func_176428_b(meta)).func_177226_a(field_176429_b, func_149917_c(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176430_a).ordinal() | (state.func_177229_b(field_176429_b) ? 0 : 8);
    }

    public static EnumFacing func_176428_b(int meta) { return EnumFacing.func_82600_a(meta & 7); }

    public static boolean func_149917_c(int meta) { return (meta & 8) != 8; }

    @Override
    public boolean hasTileEntity(IBlockState state) { return true; }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) { return new TileEntityHopper(); }
}
