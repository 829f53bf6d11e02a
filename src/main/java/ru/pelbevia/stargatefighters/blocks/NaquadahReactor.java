/*
 * Directional block holding a TileEntityReactor that players switch on and off by using it. FACING
 * is its only state property: the default state faces north, placement replaces that with the
 * placer's facing, and a pair of int conversions turns the facing into a number and back. A
 * server-side use flips the tile's isActive flag and sends the tile's full tag in an
 * SPacketSyncTileEntity to the clients tracking the tile's targetPoint, so their copies of the
 * tile match the server's.
 */
package ru.pelbevia.stargatefighters.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityReactor;
import ru.pelbevia.stargatefighters.init.InitBlocks;
import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.main.Main;
import ru.pelbevia.stargatefighters.main.packets.SPacketSyncTileEntity;
import ru.pelbevia.stargatefighters.utils.handlers.PacketHandler;

public class NaquadahReactor extends Block
{
	/**
	 * The same property object as BlockHorizontal.field_185512_D; getFacing hands out this shared
	 * object.
	 */
	public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;

	public NaquadahReactor(String name, Material material)
	{
		super(material);
		this.setRegistryName(name);
		this.func_149663_c(name); //UnlocalizedName
		this.func_149647_a(Main.STARGATE_FIGHTERS_TAB);
		this.func_149711_c(5.0f);
		this.func_149752_b(5.0f);
		this.func_149672_a(SoundType.field_185852_e);
		// The default state faces NORTH until func_180633_a writes the placer's facing into the
		// world.
		this.func_180632_j(this.func_176194_O().func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
		InitBlocks.BLOCKS.add(this);
		InitItems.ITEMS.add(new ItemBlock(this).setRegistryName(getRegistryName()));
	}

	public PropertyDirection getFacing()
	{
		return FACING;
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		// FACING is the only property, so the states of this block differ only by facing.
		return new BlockStateContainer(this, FACING);
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Turns the int into a facing through EnumFacing.func_176731_b, while func_176201_c turns
		// it back through func_176736_b. The two must agree, or turning a state into an int and
		// back changes its facing.
		return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta));
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(FACING).func_176736_b();
	}

	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		// Takes the horizontal facing of the player who placed it.
		worldIn.func_175656_a(pos, state.func_177226_a(FACING, placer.func_174811_aO()));
	}

	@Override
	public boolean hasTileEntity(IBlockState state)
	{
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		return new TileEntityReactor();
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		TileEntityReactor tile = (TileEntityReactor) worldIn.func_175625_s(pos);
		// Switches the reactor on or off as toggleReactor does, then syncs the tracking clients.
		if(!worldIn.field_72995_K && hand == EnumHand.MAIN_HAND && tile != null)
		{
			tile.isActive = !tile.isActive;
			// Sends the whole tile tag, not just isActive, to the clients tracking
			// tile.targetPoint.
			PacketHandler.INSTANCE.sendToAllTracking(new SPacketSyncTileEntity(tile.func_189515_b(new NBTTagCompound()), pos), tile.targetPoint);
		}
		// Also returns true on the client, for the off hand and when no tile is found, so those
		// clicks count as handled without any toggle.
		return true;
	}
}
