/*
 * A console three blocks long along +x: this block holds the TileEntityConsole, and
 * AtlantisConsolePart and AtlantisConsolePart2 fill x+1 and x+2. Placement runs on the server and
 * either lays down both parts or undoes itself. A main-hand click can fit a module (1 = redstone,
 * 2 = computer), toggle isActive (lower half, gen status 1.0f) or send a button press to the
 * server (upper half). A sneak-click on the upper half removes the module. Breaking the console
 * removes the parts and drops the fitted module.
 */
package ru.pelbevia.stargatefighters.blocks;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityConsole;
import ru.pelbevia.stargatefighters.init.InitBlocks;
import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.main.Main;
import ru.pelbevia.stargatefighters.main.packets.CPacketSyncTileEntity;
import ru.pelbevia.stargatefighters.main.packets.PacketActivateButton;
import ru.pelbevia.stargatefighters.main.packets.PacketRemoveItemInHand;
import ru.pelbevia.stargatefighters.main.packets.SPacketSyncTileEntity;
import ru.pelbevia.stargatefighters.utils.AncientGenProvider;
import ru.pelbevia.stargatefighters.utils.ButtonManager;
import ru.pelbevia.stargatefighters.utils.handlers.PacketHandler;
import ru.pelbevia.stargatefighters.utils.handlers.SoundHandler;
import ru.pelbevia.stargatefighters.utils.intefaces.IAncientGen;

public class AtlantisConsole extends Block
{
	protected static final AxisAlignedBB CONSOLE_1 = new AxisAlignedBB(0.0d, 0.0d, 0.0d, 2.5d, 1.0d, 1.5d);

	
	/**
	 * The constructor also registers an ItemBlock under the same registry name in InitItems.ITEMS,
	 * so the console exists as a holdable item.
	 */
	public AtlantisConsole(String name) 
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
	
	@SideOnly(Side.CLIENT)
    public int getRenderBlockPass()
    {
        return 0;
    }
	
	
	@Nullable
	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		// Each console gets its own TileEntityConsole; the click and break code cast the tile at
		// pos to this type.
		return new TileEntityConsole(); 
	}

	
	@Override
	public boolean hasTileEntity(IBlockState state) 
	{
		return true;
	}
	
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) 
	{
		// This cast can yield null; the first two branches check for that, but the upper-half
		// branch reads console.isActive directly.
		TileEntityConsole console = (TileEntityConsole) worldIn.func_175625_s(pos);

		if(hand == EnumHand.MAIN_HAND)
		{
			// A module held in the main hand is fitted when none is: the client sends the tile's tag
			// with the module and asks the server to take the item.
			Item held = playerIn.func_184586_b(hand).func_77973_b();
			// This branch runs on the client only and only into an empty slot: for example, a held
			// REDSTONE_MODULE sets module to 1 and a COMPUTER_MODULE sets it to 2.
			if(worldIn.field_72995_K && console != null && console.module == 0 && (held == InitItems.REDSTONE_MODULE || held == InitItems.COMPUTER_MODULE))
			{
				console.module = held == InitItems.REDSTONE_MODULE ? 1 : 2;
				// The tag is written after module is changed, so the server receives the new value
				// together with the position and dimension.
				PacketHandler.INSTANCE.sendToServer(new CPacketSyncTileEntity(console.func_189515_b(new NBTTagCompound()), pos, worldIn.field_73011_w.getDimension(), true));
				PacketHandler.INSTANCE.sendToServer(new PacketRemoveItemInHand());
			}
			
			IAncientGen genAnc = playerIn.getCapability(AncientGenProvider.GEN_CAP, null);
			// This check runs on both sides, and each side flips its own copy; the server then
			// also pushes its tag to players tracking console.targetPoint.
			if(genAnc.getGenStatus() == 1.0f && hitY < 0.5d && console != null) 
			{
				console.isActive = !console.isActive;
				if(!worldIn.field_72995_K)
				{
					PacketHandler.INSTANCE.sendToAllTracking(new SPacketSyncTileEntity(console.func_189515_b(new NBTTagCompound()), pos), console.targetPoint);
				}
			}
			
			// hitY exactly 0.5 matches neither this branch nor the toggle above, so that click
			// does nothing but still returns true.
			if(console.isActive && hitY > 0.5d)
			{
				if(worldIn.field_72995_K)
				{
					// The index 0 selects the main block's button layout, and the two part blocks
					// pass 1 and 2. A result of -1 means no button was hit.
					int buttonId = ButtonManager.contains(hitX, hitZ, 0);
					// Buttons fire only when func_70093_af() is false; when it is true, the same
					// click removes the module instead.
					if(buttonId != -1 && !playerIn.func_70093_af())
					{
						PacketActivateButton actButton = new PacketActivateButton();
						actButton.setDestAndID(buttonId, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
						PacketHandler.INSTANCE.sendToServer(actButton);
					}
					int module = console.module;
					if(playerIn.func_70093_af() && console != null && module != 0)
					{
						// The client only clears its own copy; the server branch below hands back
						// the item and plays the sound.
						console.module = 0;
					}
				}
				else
				{
					int module = console.module;
					if(playerIn.func_70093_af() && console != null && module != 0)
					{
						// The module number picks the item passed to func_184201_a for MAINHAND: 2
						// gives COMPUTER_MODULE and 1 gives REDSTONE_MODULE.
						if(module == 2) {playerIn.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(InitItems.COMPUTER_MODULE));}
						if(module == 1) {playerIn.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(InitItems.REDSTONE_MODULE));}
						
						if(module != 0) Main.proxy.playSoundOnPosition(SoundHandler.CRYSTAL_CHANGE, SoundCategory.PLAYERS, playerIn.func_180425_c().func_177958_n() + 0.5d, playerIn.func_180425_c().func_177956_o(), playerIn.func_180425_c().func_177952_p()+0.5d, 80, 1.0f, 6);
						console.module = 0;
					}
				}
			}
		}
		
		return true;
	}
	
    
	/**
	 * Placement runs on the server only; the client does not check the space or place the parts.
	 */
	@Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
    	if(!worldIn.field_72995_K)
    	{
    		// Two x, y, z triples are stored flat: indices 0 to 2 are x+1 and indices 3 to 5 are
    		// x+2. For example, pos (10, 64, -3) gives (11, 64, -3) and (12, 64, -3).
    		ArrayList<Integer> partCoords = new ArrayList<>();
    		
    		partCoords.add(pos.func_177958_n()+1);//x
   			partCoords.add(pos.func_177956_o());//y
    		partCoords.add(pos.func_177952_p());//z
    		
    		partCoords.add(pos.func_177958_n()+2);//x
   			partCoords.add(pos.func_177956_o());//y
    		partCoords.add(pos.func_177952_p());//z
    		
    		// Undone when either place is neither air, a snow layer nor grass.
    		if
    		(
    		(!(worldIn.func_180495_p(new BlockPos(partCoords.get(0), partCoords.get(1), partCoords.get(2))).func_177230_c()).equals(Blocks.field_150350_a) &&
    		!(worldIn.func_180495_p(new BlockPos(partCoords.get(0), partCoords.get(1), partCoords.get(2))).func_177230_c()).equals(Blocks.field_150431_aC) &&
    		!(worldIn.func_180495_p(new BlockPos(partCoords.get(0), partCoords.get(1), partCoords.get(2))).func_177230_c()).equals(Blocks.field_150349_c)) || (!(worldIn.func_180495_p(new BlockPos(partCoords.get(3), partCoords.get(4), partCoords.get(5))).func_177230_c()).equals(Blocks.field_150350_a) &&
    		!(worldIn.func_180495_p(new BlockPos(partCoords.get(3), partCoords.get(4), partCoords.get(5))).func_177230_c()).equals(Blocks.field_150431_aC) &&
    		!(worldIn.func_180495_p(new BlockPos(partCoords.get(3), partCoords.get(4), partCoords.get(5))).func_177230_c()).equals(Blocks.field_150349_c))
    		)
    		{
    			// This cast assumes the placer is a player; the func_175655_b drop argument is the
    			// negation of player.field_71075_bZ.field_75098_d.
    			EntityPlayer player = (EntityPlayer) placer;
    			worldIn.func_175655_b(pos, !player.field_71075_bZ.field_75098_d);
    		}
    		else
    		{
    			// Both parts are set in their default state and always along +x, whatever way the
    			// placer faces.
    			worldIn.func_175656_a(new BlockPos(partCoords.get(0), partCoords.get(1), partCoords.get(2)), InitBlocks.ATLANTIS_CONSOLE_PART_1.func_176194_O().func_177621_b());
    			worldIn.func_175656_a(new BlockPos(partCoords.get(3), partCoords.get(4), partCoords.get(5)), InitBlocks.ATLANTIS_CONSOLE_PART_2.func_176194_O().func_177621_b());
        		
        		// The super call is reached only after both parts are placed.
        		super.func_180633_a(worldIn, pos, state, placer, stack);
    		}
    	}
    }
	
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		// The parts are removed without drops. An undone placement has none, and the blocks it left stay.
		if(worldIn.func_180495_p(new BlockPos(pos.func_177958_n()+1, pos.func_177956_o(), pos.func_177952_p())).func_177230_c() == InitBlocks.ATLANTIS_CONSOLE_PART_1)
		{
			worldIn.func_175655_b(new BlockPos(pos.func_177958_n()+1, pos.func_177956_o(), pos.func_177952_p()), false);
			worldIn.func_175655_b(new BlockPos(pos.func_177958_n()+2, pos.func_177956_o(), pos.func_177952_p()), false);
		}
		// Precondition: a TileEntityConsole exists at pos, because module is read without a null
		// check.
		TileEntityConsole console = (TileEntityConsole) worldIn.func_175625_s(pos);
		// The item is built with REDSTONE_MODULE and is switched to COMPUTER_MODULE only for
		// module 2; for module 0 nothing is spawned.
		EntityItem item = new EntityItem(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), new ItemStack(InitItems.REDSTONE_MODULE, 1));
		if(console.module == 1) worldIn.func_72838_d(item);
		if(console.module == 2) {item.func_92058_a(new ItemStack(InitItems.COMPUTER_MODULE, 1)); worldIn.func_72838_d(item);}
		
		super.func_180663_b(worldIn, pos, state);
	}
	

	/**
	 * The block is never a normal or full cube, and it renders in CUTOUT_MIPPED because its model
	 * is not a solid cube.
	 */
	@Override
	public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return false;
	}


	@Override
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT_MIPPED;
	}

	
	@Override
	public boolean func_149637_q(IBlockState blockState) {
		return false;
	}

	
	@Override
	public boolean func_149662_c(IBlockState blockState) {
		return false;
	}

	

}
