/*
 * Block whose material comes from the caller. It holds a TileEntityShieldGenerator and opens the
 * shield generator GUI when used. The constructor adds the block to InitBlocks.BLOCKS and an
 * ItemBlock with the same registry name to InitItems.ITEMS, so constructing it twice registers it
 * twice. Breaking it first drops the stacks from the tile's slots, which relies on the tile at
 * that position being a TileEntityShieldGenerator.
 */
package ru.pelbevia.stargatefighters.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityShieldGenerator;
import ru.pelbevia.stargatefighters.init.InitBlocks;
import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.main.Main;
import ru.pelbevia.stargatefighters.main.Reference;

public class BlockShieldGenerator extends Block
{
	public BlockShieldGenerator(String name, Material material)
	{
		super(material);
		this.setRegistryName(name);
		this.func_149663_c(name); //UnlocalizedName
		this.func_149647_a(Main.STARGATE_FIGHTERS_TAB);
		this.func_149711_c(5.0f);
		this.func_149752_b(5.0f);
		this.func_149672_a(SoundType.field_185852_e);
		InitBlocks.BLOCKS.add(this);
		InitItems.ITEMS.add(new ItemBlock(this).setRegistryName(getRegistryName()));
	}

	@Override
	public boolean hasTileEntity(IBlockState state)
	{
		// Every state has a tile; createTileEntity gives each placement its own new
		// TileEntityShieldGenerator.
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		return new TileEntityShieldGenerator();
	}

	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		// The slots' stacks drop before super.func_180663_b removes the tile entity.
		InventoryHelper.func_180175_a(worldIn, pos, (TileEntityShieldGenerator) worldIn.func_175625_s(pos));
		super.func_180663_b(worldIn, pos, state);
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Returns true on both sides for either hand, so every use is handled. The coordinates of
		// pos and Reference.GUI_SHIELD_GENERATOR tell the GUI side which block it serves.
		playerIn.openGui(Main.instance, Reference.GUI_SHIELD_GENERATOR, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return true;
	}
}
