/*
 * Block that only hosts a TileEntityInfinityReactor. Each server tick, that tile offers
 * Integer.MAX_VALUE energy to every neighbouring tile that accepts energy on the side facing it.
 * Constructing the block puts it in InitBlocks.BLOCKS and an ItemBlock with the same registry name
 * in InitItems.ITEMS. It has no GUI or use handler.
 */
package ru.pelbevia.stargatefighters.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityInfinityReactor;
import ru.pelbevia.stargatefighters.init.InitBlocks;
import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.main.Main;

public class InfinityEnergyReactor extends Block
{
	public InfinityEnergyReactor(String name)
	{
		super(Material.field_151573_f);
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
		// True for every state, so each placement gets a fresh reactor tile.
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		return new TileEntityInfinityReactor();
	}
}
