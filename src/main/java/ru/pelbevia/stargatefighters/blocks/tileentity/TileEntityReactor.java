/*
 * Runs a naquadah reactor block that turns stored naquadah units into energy and pushes that
 * energy into neighbouring blocks. Each tick it pulls one naquadah ingot from a hopper above,
 * burns fuel while active, animates a light value, and plays a buzz sound. The counters naqCount
 * and energyStored are the real state: the CustomEnergyStorage is reset from energyStored after
 * every change, and both are saved to NBT. OpenComputers callbacks report this state and can
 * switch the reactor on or off, which pushes the full tag out through PacketHandler.
 */
package ru.pelbevia.stargatefighters.blocks.tileentity;

import java.util.ArrayList;

import javax.annotation.Nullable;

import li.cil.oc.api.machine.Arguments;
import li.cil.oc.api.machine.Callback;
import li.cil.oc.api.machine.Context;
import li.cil.oc.api.network.Environment;
import li.cil.oc.api.network.Message;
import li.cil.oc.api.network.Node;

import net.minecraft.block.BlockHopper;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityHopper;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fml.common.Optional;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import ru.pelbevia.stargatefighters.blocks.CustomEnergyStorage;
import ru.pelbevia.stargatefighters.blocks.NaquadahReactor;
import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.main.Main;
import ru.pelbevia.stargatefighters.main.packets.SPacketSyncTileEntity;
import ru.pelbevia.stargatefighters.utils.handlers.PacketHandler;
import ru.pelbevia.stargatefighters.utils.handlers.SoundHandler;

/**
 * Tile entity that ticks and serves as an OpenComputers environment, with one network node created
 * when the object is built.
 */
@Optional.Interface(iface="li.cil.oc.api.network.Environment", modid="opencomputers")
public class TileEntityReactor extends TileEntity implements ITickable, ICapabilityProvider, Environment
{

    /**
     * Receivers for toggleReactor's sync packet, with a range of 512 around the block; it is only
     * built in onLoad when field_72995_K is false.
     */
    public NetworkRegistry.TargetPoint targetPoint;
	/**
	 * Fuel in units: an ingot adds 1000 and each generating tick burns 10, so one ingot lasts 100
	 * ticks and yields 2000 energy.
	 */
	public int naqCount = 0;
	public boolean isActive;
	/**
	 * Authoritative energy count; stored is always set from this value, never the other way round,
	 * except that reads go through stored.getEnergyStored.
	 */
	public int energyStored = 0;
	/**
	 * Light value that moves one step per tick between 233 while active and 250 while inactive.
	 */
	public float reactorLight = 250;
	public float handleRotate = 0f;

	
	private int soundTimer = 0;
	/**
	 * Counts ticks up to 8 between hopper pulls, so at most one ingot is taken every 8 ticks.
	 */
	private int hopperTimer = 0;

	public boolean isGenerating = false;
	
	/**
	 * Capacity 128000, the same number getMaxEnergyStored reports to computers.
	 */
	public CustomEnergyStorage stored = new CustomEnergyStorage(128000, 500);
	
	/**
	 * True only for the two horizontal sides at right angles to the block's facing value; for EAST
	 * that is NORTH or SOUTH. A facing outside the four horizontals gives false.
	 */
	public boolean isSideNotWrong(EnumFacing face_connect)
	{
		PropertyDirection facing = ((NaquadahReactor) this.func_145838_q()).getFacing();
		EnumFacing block_face = this.func_145831_w().func_180495_p(this.func_174877_v()).func_177229_b(facing);
		
		if(block_face == EnumFacing.EAST && (face_connect == EnumFacing.NORTH || face_connect == EnumFacing.SOUTH))
		{return true;}
		
		if(block_face == EnumFacing.SOUTH && (face_connect == EnumFacing.EAST || face_connect == EnumFacing.WEST))
		{return true;}
		
		if(block_face == EnumFacing.WEST && (face_connect == EnumFacing.SOUTH || face_connect == EnumFacing.NORTH))
		{return true;}
		
		if(block_face == EnumFacing.NORTH && (face_connect == EnumFacing.WEST || face_connect == EnumFacing.EAST))
		{return true;}
		
		return false;
	}
	
	/**
	 * Returns the same two right-angle sides that isSideNotWrong accepts, or an empty list for any
	 * other facing.
	 */
	public ArrayList<EnumFacing> getSidesFromExtract()
	{
		PropertyDirection facing = ((NaquadahReactor) this.func_145838_q()).getFacing();
		EnumFacing block_face = this.func_145831_w().func_180495_p(this.func_174877_v()).func_177229_b(facing);
		
		ArrayList<EnumFacing> face = new ArrayList<EnumFacing>();
		
		if(block_face == EnumFacing.EAST)
		{face.add(EnumFacing.NORTH);
		face.add(EnumFacing.SOUTH);}
		
		if(block_face == EnumFacing.SOUTH)
		{face.add(EnumFacing.EAST);
		face.add(EnumFacing.WEST);}
		
		if(block_face == EnumFacing.WEST)
		{face.add(EnumFacing.SOUTH);
		face.add(EnumFacing.NORTH);}
		
		if(block_face == EnumFacing.NORTH)
		{face.add(EnumFacing.WEST);
		face.add(EnumFacing.EAST);}
		
		return face;
	}

	@Override
	public void onLoad()
	{
		if(!field_145850_b.field_72995_K)
		{
			// After loading, only energyStored holds the saved value, so it is copied into the
			// storage here.
			stored.setEnergy(energyStored);
			
		    targetPoint = new NetworkRegistry.TargetPoint(
		            this.field_145850_b.field_73011_w.getDimension(),
		            field_174879_c.func_177958_n(),
		            field_174879_c.func_177956_o(),
		            field_174879_c.func_177952_p(),
		            512
		    );
		}
	}

	@Nullable
	@Override
	public SPacketUpdateTileEntity func_189518_D_() {
		// The update packet carries the full saved tag, so clients receive every field written by
		// func_189515_b.
		return new SPacketUpdateTileEntity(this.field_174879_c, 3, this.func_189517_E_());
	}

	@Override
	public NBTTagCompound func_189517_E_() {
		return this.func_189515_b(new NBTTagCompound());
	}

	@Override
	public void onDataPacket(NetworkManager networkManager, SPacketUpdateTileEntity packet) {
		super.onDataPacket(networkManager, packet);
		// Hands the packet's tag to handleUpdateTag, which in Forge reads it back through
		// func_145839_a.
		handleUpdateTag(packet.func_148857_g());
	}
	
	/**
	 * Not saved, so after every reload the node joins the network again on its first tick.
	 */
	private boolean addedToNetwork = false;
	/**
	 * Reset each tick and set only by the energy push loop, so computers see whether energy left
	 * during the latest tick.
	 */
	private boolean isEnergyProvide = false;
	
	@Override
	public void func_73660_a() {
		
		if (!addedToNetwork) {
			Main.ocWrapper.joinOrCreateNetwork(this);
			addedToNetwork = true;
		}

		if(field_145850_b.field_72995_K)
		{
			if(isActive)
			{
				
				// Counts to 20 and then wraps to 0, so while active the buzz plays once every 20
				// ticks, loud at 3.15 when generating and faint at 0.15 otherwise; a value of -1
				// stops the count.
				if(soundTimer != -1 && soundTimer != 20)
				{	
					soundTimer++;
				}
				if(soundTimer == 20)
				{
					soundTimer = 0;
					
					if(isGenerating)
					{
						this.func_145831_w().func_184134_a(this.func_174877_v().func_177958_n(), this.func_174877_v().func_177956_o(), this.func_174877_v().func_177952_p(), SoundHandler.REACTOR_BUZZ, SoundCategory.BLOCKS, 3.15f, 1, true);
					}
					else
					{
						this.func_145831_w().func_184134_a(this.func_174877_v().func_177958_n(), this.func_174877_v().func_177956_o(), this.func_174877_v().func_177952_p(), SoundHandler.REACTOR_BUZZ, SoundCategory.BLOCKS, 0.15f, 1, true);
					}
				}
			}
			
			// Same fuel step as the other branch, so both sides advance naqCount and energyStored
			// alike between syncs.
			if(naqCount > 1 && energyStored + 20 <= stored.getMaxEnergyStored() && isActive)
			{
				naqCount -= 10;
				energyStored += 20;
				stored.setEnergy(energyStored);
				isGenerating = true;
			}
			else
			{
				isGenerating = false;
			}
		}
		else if (!field_145850_b.field_72995_K)
		{
			//Hopper takings
			if(field_145850_b.func_175625_s(new BlockPos(this.func_174877_v().func_177958_n(), this.func_174877_v().func_177956_o() + 1, this.func_174877_v().func_177952_p())) instanceof TileEntityHopper)
			{
				TileEntityHopper hopper = (TileEntityHopper) field_145850_b.func_175625_s(new BlockPos(this.func_174877_v().func_177958_n(), this.func_174877_v().func_177956_o() + 1, this.func_174877_v().func_177952_p()));
				
				// Pulls only when the hopper's metadata reports DOWN and passes the second
				// BlockHopper check.
				if(BlockHopper.func_176428_b(hopper.func_145832_p()) == EnumFacing.DOWN && BlockHopper.func_149917_c(hopper.func_145832_p()))
				{
					if(hopperTimer < 8)
					{
						hopperTimer++;
					}
				
					if(hopperTimer >= 8)
					{
						boolean canTransfered = true;
					
						try {
							// Walks slots from last to first; canTransfered stops after the first
							// matching ingot, so one pass takes at most one. The index -1 is
							// skipped by the condition.
							for(int i = hopper.func_70302_i_() - 1; i >= -1; i--)
							{
								// An ingot counts if it is this mod's ingot or one of the two
								// registry entries looked up by name; the new total must pass
								// isNaquadahNumberLegit and the storage must not be full.
								if(i != -1 && ((hopper.func_70301_a(i).func_77973_b().equals(InitItems.NAQUADAH_INGOT) || hopper.func_70301_a(i).func_77973_b().equals(Item.field_150901_e.func_82594_a(new ResourceLocation("sgcraft:naquadah"))) || hopper.func_70301_a(i).func_77973_b().equals(Item.field_150901_e.func_82594_a(new ResourceLocation("aunis:naquadah_ingot")))) && canTransfered) && (isNaquadahNumberLegit(naqCount + 1000)) && energyStored < stored.getMaxEnergyStored())
								{
									naqCount += 1000;
									canTransfered = false;
									// Takes one item off the stack and writes the stack back into
									// the same slot.
									ItemStack newStack = hopper.func_70301_a(i); newStack.func_190918_g(1);
									hopper.func_70299_a(i, newStack);
								}
							}
						} catch (ArrayIndexOutOfBoundsException e) {}
					
						// Reset after every attempt, found or not, so the next pull waits another
						// 8 ticks.
						hopperTimer = 0;
					}
				}
			}
			
			// Burns only while more than 1 unit remains and 20 more energy fits: at energyStored
			// 127990, 127990 + 20 exceeds 128000, so generation stops.
			if(naqCount > 1 && energyStored + 20 <= stored.getMaxEnergyStored() && isActive)
			{
				naqCount -= 10;
				energyStored += 20;
				stored.setEnergy(energyStored);
				isGenerating = true;
			}
			else
			{
				isGenerating = false;
			}
			
			// The light moves by one per tick, so a full swing from 250 to 233 takes 17 ticks.
			if(isActive && reactorLight > 233)
			{
				reactorLight--;
			}
			if(reactorLight < 250 && !isActive)
			{
				reactorLight++;
			}
			
			isEnergyProvide = false;
			if(isActive && stored.getEnergyStored() > 0)
			{
				// Each neighbour is queried on its own side that faces this block. isEnergyProvide
				// is true when any side took energy in this pass.
				for (EnumFacing facing : EnumFacing.field_82609_l) {
				TileEntity tile = field_145850_b.func_175625_s(field_174879_c.func_177972_a(facing));
				if (tile != null && tile.hasCapability(CapabilityEnergy.ENERGY, facing.func_176734_d()))
				{
					// Simulates a take of up to 500, offers that amount to the neighbour, and
					// subtracts only what it accepted, so each side can take up to 500 in the same
					// tick.
					int extracted = stored.extractEnergy(500, true);
					extracted = tile.getCapability(CapabilityEnergy.ENERGY, facing.func_176734_d()).receiveEnergy(extracted, false);

					energyStored -= extracted;
					stored.setEnergy(energyStored);
					isEnergyProvide |= extracted > 0;
				}
			}
			}
		}
	}
	
	
	
	/**
	 * Rejects totals above 63000 except exactly 64000: from 62000 an ingot makes 63000 (allowed),
	 * from 63000 it makes 64000 (allowed), from 63500 it makes 64500 (rejected).
	 */
	public boolean isNaquadahNumberLegit(int naqua)
	{
		if(naqua > 63000 && naqua != 64000)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	
	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		if (compound.func_74764_b("naqCount"))
			this.naqCount = compound.func_74762_e("naqCount");
		
		if (compound.func_74764_b("energyStored"))
			this.energyStored = compound.func_74762_e("energyStored");
		
		if (compound.func_74764_b("isActive"))
			this.isActive = compound.func_74767_n("isActive");
		
		if (compound.func_74764_b("reactorLight"))
			this.reactorLight = compound.func_74760_g("reactorLight");
		
		if (compound.func_74764_b("handleRotate"))
			this.handleRotate = compound.func_74760_g("handleRotate");
		// The node is loaded only when it exists and the tag has a saved "node" entry.
		if (node != null && compound.func_74764_b("node"))
			node.load(compound.func_74775_l("node"));
	}

	
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		super.func_189515_b(compound);
		
		compound.func_74768_a("naqCount", this.naqCount);
		compound.func_74768_a("energyStored", this.energyStored);
		compound.func_74757_a("isActive", this.isActive);
		compound.func_74776_a("reactorLight", this.reactorLight);
		compound.func_74776_a("handleRotate", this.handleRotate);

		// Without a node, no "node" entry is written, and loading then skips it.
		if(node != null)
	    {
	        final NBTTagCompound nodeCompound = new NBTTagCompound();
	        node.save(nodeCompound);
	        compound.func_74782_a("node", nodeCompound);
	    }
	    
		return compound;
	}
	
	public void onChunkUnload()
	{
		// Takes the node out of its network before the tile leaves the world; the same happens in
		// func_145843_s.
		if(node != null)
		{
			node.remove();
		}
	    super.onChunkUnload();
	}

	public void func_145843_s()
	{
		if(node != null)
		{
			node.remove();
		}
	    super.func_145843_s();
	}
	
    /**
     * Built from the field initializer under the name "naquadah_reactor", and joined to a network
     * only on the first tick.
     */
    private Node node = Main.ocWrapper.createNode(this, "naquadah_reactor");


    @Optional.Method(modid = "opencomputers")
    @Override
    public Node node() { return node; }

    @Optional.Method(modid = "opencomputers")
    @Override
    public void onConnect(Node node) {}

    @Optional.Method(modid = "opencomputers")
    @Override
    public void onDisconnect(Node node) {}

    @Optional.Method(modid = "opencomputers")
    @Override
    public void onMessage(Message message) {}

    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] getEnergyStored(Context context, Arguments args) {
        return new Object[]{this.energyStored};
    }

    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] getMaxEnergyStored(Context context, Arguments args) {
        // A fixed number that matches the capacity given to stored.
        return new Object[]{128000};
    }

    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] isEnergyProvide(Context context, Arguments args) {
        return new Object[]{this.isEnergyProvide};
    }

    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] isReactorActive(Context context, Arguments args) {
        return new Object[]{this.isActive};
    }

    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] getNaquadahCount(Context context, Arguments args) {
        // Whole ingots only, by integer division: 1990 units report 1.
        return new Object[]{this.naqCount / 1000};
    }

    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] toggleReactor(Context context, Arguments args) {
        this.isActive = !this.isActive;
        // Sends the full tag to everyone tracking targetPoint, so their isActive matches at once
        // without waiting for the update packet.
        PacketHandler.INSTANCE.sendToAllTracking(new SPacketSyncTileEntity(this.func_189515_b(new NBTTagCompound()), this.field_174879_c), targetPoint);
        return new Object[] {};
    }

}
