/*
 * Invisible block at x+1 of an AtlantisConsole that has its own TileEntityConsolePart1. Clicks on
 * it act on the TileEntityConsole one block to -x. On the client, an upper-half click on an active
 * console sends a button press that uses layout index 1. A lower-half click with gen status 1.0f
 * flips isActive on the local copy only; no sync packet is sent from here. Breaking it takes down
 * the whole console.
 */
package ru.pelbevia.stargatefighters.blocks;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityConsole;
import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityConsolePart1;
import ru.pelbevia.stargatefighters.init.InitBlocks;
import ru.pelbevia.stargatefighters.main.packets.PacketActivateButton;
import ru.pelbevia.stargatefighters.utils.AncientGenProvider;
import ru.pelbevia.stargatefighters.utils.ButtonManager;
import ru.pelbevia.stargatefighters.utils.handlers.PacketHandler;
import ru.pelbevia.stargatefighters.utils.intefaces.IAncientGen;

public class AtlantisConsolePart extends Block
{

	public AtlantisConsolePart(String name)
	{
		super(Material.field_151573_f);
		this.setRegistryName(name);
		this.func_149663_c(name); //UnlocalizedName
		this.func_149711_c(999.0f);
		this.func_149752_b(999.0f);
		this.func_149672_a(SoundType.field_185852_e);
		InitBlocks.BLOCKS.add(this);
	}
	
	/**
	 * The drop is the item form of air, so breaking the part yields nothing of its own.
	 */
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return Item.func_150898_a(Blocks.field_150350_a);
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) 
	{
		if(hand == EnumHand.MAIN_HAND)
		{ 
			// The main console always sits one block to -x; if another tile entity is there, this
			// cast throws.
			TileEntityConsole console = (TileEntityConsole) worldIn.func_175625_s(new BlockPos(pos.func_177958_n()-1, pos.func_177956_o(), pos.func_177952_p()));
			if(worldIn.field_72995_K && console != null && hitY > 0.5d && console.isActive)
			{
				int buttonId = ButtonManager.contains(hitX, hitZ, 1);
				if(buttonId != -1)
				{
					PacketActivateButton actButton = new PacketActivateButton();
					// The packet carries the main console's coordinates, not this block's, so the
					// server resolves the same tile whichever block is clicked.
					actButton.setDestAndID(buttonId, pos.func_177958_n()-1, pos.func_177956_o(), pos.func_177952_p());
					PacketHandler.INSTANCE.sendToServer(actButton);
				}
			}
			
			IAncientGen genAnc = playerIn.getCapability(AncientGenProvider.GEN_CAP, null);
			// The toggle needs console to be non-null but, unlike the button branch above, runs on
			// both the client and the server.
			if(genAnc.getGenStatus() == 1.0f && hitY < 0.5d && console != null) console.isActive = !console.isActive;
		}
		
		return true;
	}
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		// The main block is removed with true, so any module drop comes from its break hook, and
		// part 2 at x+1 is removed with false.
		worldIn.func_175655_b(new BlockPos(pos.func_177958_n()-1, pos.func_177956_o(), pos.func_177952_p()), true);
		worldIn.func_175655_b(new BlockPos(pos.func_177958_n()+1, pos.func_177956_o(), pos.func_177952_p()), false);
		
		super.func_180663_b(worldIn, pos, state);
	}
	
	
	@Nullable
	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		// Each part-1 block is paired with its own TileEntityConsolePart1.
		return new TileEntityConsolePart1(); 
	}

	
	@Override
	public boolean hasTileEntity(IBlockState state) 
	{
		return true;
	}	
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state) {
		// Invisible render, so the console's visible model comes from the main block.
		return EnumBlockRenderType.INVISIBLE;
	}
	
	@Override
	public boolean func_149662_c(IBlockState blockState) {
		return false;
	}
	
	@Override
	public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return false;
	}

}
