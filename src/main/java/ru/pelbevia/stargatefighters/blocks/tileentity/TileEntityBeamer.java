/*
 * Keeps a 72-slot inventory, an energy store exposed through the Forge energy capability, and a
 * teleport destination and ID held as strings, and exposes them to OpenComputers callbacks that
 * can also start a teleport. NBT reading fills the fields, and onLoad then copies the saved energy
 * into the store and builds the sync target point. Where field_72995_K is false, each tick mirrors
 * the store into energy, updates isEnergyReceive, and every 50 ticks sends the full saved compound
 * to tracking clients. Most callbacks act only while a COMPUTER_MODULE item sits in some slot.
 */
package ru.pelbevia.stargatefighters.blocks.tileentity;

import java.util.List;

import javax.annotation.Nullable;

import li.cil.oc.api.machine.Arguments;
import li.cil.oc.api.machine.Callback;
import li.cil.oc.api.machine.Context;
import li.cil.oc.api.network.Environment;
import li.cil.oc.api.network.Message;
import li.cil.oc.api.network.Node;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntityLockableLoot;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fml.common.Optional;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import ru.pelbevia.stargatefighters.blocks.CustomEnergyStorage;
import ru.pelbevia.stargatefighters.blocks.containers.ContainerBeamer;
import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.main.Main;
import ru.pelbevia.stargatefighters.main.packets.PacketBeamerTeleport;
import ru.pelbevia.stargatefighters.main.packets.SPacketSyncTileEntity;
import ru.pelbevia.stargatefighters.utils.handlers.PacketHandler;

@Optional.Interface(iface = "li.cil.oc.api.network.Environment",  modid="opencomputers")
public class TileEntityBeamer extends TileEntityLockableLoot implements ITickable, Environment
{
    /**
     * Starts as 72 empty stacks; the size must match the 72 returned by func_70302_i_, which
     * func_145839_a uses to rebuild this list.
     */
    private NonNullList<ItemStack> chestContents = NonNullList.<ItemStack>func_191197_a(72, ItemStack.field_190927_a);
    public int numPlayersUsing;
    public int ticksSinceSync;
    public float lidAngle;
    public float prevLidAngle;
    /**
     * The destination and ID are kept as decimal strings defaulting to "0", and attemptTeleport
     * turns them back into ints with Integer.parseInt.
     */
    public String teleportID = "0";
    public String teleportX = "0";
    public String teleportY = "0";
    public String teleportZ = "0";
    /**
     * 100 * 1050 = 105000 units, passed as the capacity of stored.
     */
    private int capacity = 100 * 1050;
    /**
     * Counts server ticks from 0 up to 50 between syncs; it is not saved, so it starts again at 0
     * after a load.
     */
    private int energyTimer;
    /**
     * Copy of the store's level taken each tick; this is the value written to NBT, and onLoad
     * pushes it back into stored.
     */
    public int energy = 0;
    /**
     * True when the level rose over the last single tick, for example from 500 to 1500; it is
     * false again on the next tick if the level stays at 1500.
     */
    private boolean isEnergyReceive = false;
    private int lastEnergy = 0;
    
    //Packet
    public NetworkRegistry.TargetPoint targetPoint;
    
    /**
     * Backs the energy capability with a capacity of 105000; the same instance is returned for
     * every side.
     */
    public CustomEnergyStorage stored = new CustomEnergyStorage(capacity, 1000);
    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        // Energy is reported for every facing, including a null facing.
        if (capability == CapabilityEnergy.ENERGY) {
            return true;
        }
        return super.hasCapability(capability, facing);
    }

    @Override
    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        if (capability == CapabilityEnergy.ENERGY) {
            return CapabilityEnergy.ENERGY.cast(this.stored);
        }
        return super.getCapability(capability, facing);
    }
    
    /**
     * Gets the size of the chest inventory
     */
    public int func_70302_i_()
    {
        // Must equal the size of chestContents.
        return 72;
    }

    public int func_70297_j_()
    {
        return 1;
    }

    public boolean func_191420_l()
    {
        // Returns false at the first stack whose func_190926_b is false, and true only if all 72
        // stacks pass.
        for (ItemStack itemstack : this.chestContents)
        {
            if (!itemstack.func_190926_b())
            {
                return false;
            }
        }

        return true;
    }
    
    @Override
    public void onLoad() {
    	if (!field_145850_b.field_72995_K) {
            // Restores the energy read from NBT into the store, which does not itself appear in
            // NBT.
            this.stored.setEnergy(this.energy);
            
            // Radius 512 around the block in its dimension; the periodic sync in func_73660_a
            // sends to this point, so it only exists where field_72995_K is false.
            this.targetPoint = new NetworkRegistry.TargetPoint(this.field_145850_b.field_73011_w.getDimension(),
                    this.field_174879_c.func_177958_n(),
                    this.field_174879_c.func_177956_o(),
                    this.field_174879_c.func_177952_p(),
                    512);
    	}

    }

    /**
     * Get the name of this object.
     */
    public String func_70005_c_()
    {
        return "asgard_beamer";
    }
    
    @Override
    public NBTTagCompound getTileData()
    {
        return super.getTileData();
    }

    @Override
    public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);
        // The list is rebuilt empty before reading, so slots missing from the compound end up
        // empty rather than keeping older stacks.
        this.chestContents = NonNullList.<ItemStack>func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);

        if (!this.func_184283_b(compound))
        {
            ItemStackHelper.func_191283_b(compound, this.chestContents);
        }
        
        // Each key is read only if present, so an older compound without it leaves the defaults of
        // "0", 0 or false in place.
        if (compound.func_74764_b("xID")) {
        	this.teleportX = compound.func_74779_i("xID");
        }
        if (compound.func_74764_b("yID")) {
        	this.teleportY = compound.func_74779_i("yID");
        }
        if (compound.func_74764_b("zID")) {
        	this.teleportZ = compound.func_74779_i("zID");
        }
        if (compound.func_74764_b("teleportID")) {
        	this.teleportID = compound.func_74779_i("teleportID");
        }
        if (compound.func_74764_b("energy")) {
        	this.energy = compound.func_74762_e("energy");
        }
        if (compound.func_74764_b("isEnergyReceive")) {
        	this.isEnergyReceive = compound.func_74767_n("isEnergyReceive");
        } 
        
        // createNode may have produced null; node data is loaded only when both the node and the
        // "node" key exist.
        if (this.node != null) {
            if (compound.func_74764_b("node")) {
                this.node.load(compound.func_74775_l("node"));
            }
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        super.func_189515_b(compound);

        if (!this.func_184282_c(compound))
        {
            ItemStackHelper.func_191282_a(compound, this.chestContents);
        }
        
        // teleportX, teleportY and teleportZ go under "xID", "yID" and "zID", the same keys
        // func_145839_a reads.
        compound.func_74778_a("xID", teleportX);
        compound.func_74778_a("yID", teleportY);
        compound.func_74778_a("zID", teleportZ);
        compound.func_74778_a("teleportID", teleportID);
        // This is the copy taken on the last tick, not a fresh read of stored.
        compound.func_74768_a("energy", energy);
        compound.func_74757_a("isEnergyReceive", isEnergyReceive);
        
        if (this.node != null) {
            final NBTTagCompound nodeCompound = new NBTTagCompound();
            this.node.save(nodeCompound);
            compound.func_74782_a("node", nodeCompound); 
        }
        
        return compound; 
    }
    
    @Nullable
    public SPacketUpdateTileEntity func_189518_D_() {
    	// The packet carries the whole saved compound, inventory included, with 3 passed through
    	// unchanged.
    	return new SPacketUpdateTileEntity(this.field_174879_c, 3, func_189517_E_());
    }
    
    public NBTTagCompound func_189517_E_() {
    	return func_189515_b(new NBTTagCompound());
    }
    
    @Override
    public void onDataPacket(NetworkManager networkManager, SPacketUpdateTileEntity packet) {
        super.onDataPacket(networkManager, packet);
        // The packet's compound is passed to handleUpdateTag so the receiving side applies the
        // same fields that func_145839_a reads.
        handleUpdateTag(packet.func_148857_g());
        
        
    }

    public Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer playerIn)
    {
        return new ContainerBeamer(playerInventory, this, playerIn);
    }

    public String func_174875_k()
    {
        return "stargatefighters:beamer";
    }

    protected NonNullList<ItemStack> func_190576_q()
    {
        return this.chestContents;
    }
    
    /**
     * Guards joinOrCreateNetwork so that it runs once per instance, on the first tick.
     */
    private boolean addedToNetwork = false;

    /**
     * Like the old updateEntity(), except more generic.
     */
    public void func_73660_a()
    {
    	if (!field_145850_b.field_72995_K) {
    		this.energy = this.stored.getEnergyStored();
    		// The comparison uses the previous tick's level; the result is saved to NBT and read
    		// by the isEnergyReceive callback.
    		this.isEnergyReceive = this.energy > this.lastEnergy;
    		this.lastEnergy = this.energy;
    		
    	  if (this.energyTimer < 50) {
              this.energyTimer++;
          }

          // The timer reaches 50 on the 50th tick, resets to 0 and triggers one sync, so there is
          // one sync per 50 ticks.
          if (this.energyTimer >= 50)
          {
              this.energyTimer = 0;

              // Sends the same compound that func_189515_b saves, to all clients tracking the
              // block near targetPoint.
              PacketHandler.INSTANCE.sendToAllTracking(new SPacketSyncTileEntity(this.func_189515_b(new NBTTagCompound()), this.field_174879_c), targetPoint);
          }
    	}
    	
    	// Unlike the energy block above, this runs regardless of field_72995_K.
    	if (!addedToNetwork) {
    		Main.ocWrapper.joinOrCreateNetwork(this);
    		addedToNetwork = true;
    	}
    	
        // ticksSinceSync is incremented only when the first two checks pass; adding the block's
        // coordinates staggers the recount between blocks, for example x+y+z = 71 triggers when
        // ticksSinceSync reaches 129.
        if (!this.field_145850_b.field_72995_K && this.numPlayersUsing != 0 && (++this.ticksSinceSync + this.field_174879_c.func_177958_n() + this.field_174879_c.func_177956_o() + this.field_174879_c.func_177952_p()) % 200 == 0)
        {
            // The count is reset and rebuilt from players inside a box that reaches 5 blocks past
            // the block on every side.
            this.numPlayersUsing = 0;

            for (EntityPlayer entityplayer : this.field_145850_b.func_72872_a(EntityPlayer.class, new AxisAlignedBB(this.field_174879_c.func_177958_n() - 5.0F, this.field_174879_c.func_177956_o() - 5.0F, this.field_174879_c.func_177952_p() - 5.0F, this.field_174879_c.func_177958_n() + 1 + 5.0F, this.field_174879_c.func_177956_o() + 1 + 5.0F, this.field_174879_c.func_177952_p() + 1 + 5.0F)))
            {
                if (entityplayer.field_71070_bA instanceof ContainerBeamer)
                {
                    // A player counts only when the open ContainerBeamer reports this very tile
                    // entity as its chest inventory.
                    if (((ContainerBeamer)entityplayer.field_71070_bA).getChestInventory() == this)
                    {
                        ++this.numPlayersUsing;
                    }
                }
            }
        }
        
        this.prevLidAngle = this.lidAngle;
    }

    public void func_174889_b(EntityPlayer player)
    {
        // Raises the count and passes it to func_175641_c with id 1; func_174886_c below makes the
        // matching decrement.
        ++this.numPlayersUsing;
        this.field_145850_b.func_175641_c(this.field_174879_c, this.func_145838_q(), 1, this.numPlayersUsing);
        this.field_145850_b.func_175685_c(this.field_174879_c, this.func_145838_q(), false);
    }

    public void func_174886_c(EntityPlayer player)
    {
        --this.numPlayersUsing;
        this.field_145850_b.func_175641_c(this.field_174879_c, this.func_145838_q(), 1, this.numPlayersUsing);
        this.field_145850_b.func_175685_c(this.field_174879_c, this.func_145838_q(), false);
    }
    
    @Override
	public void onChunkUnload() {
    	 // Unloading the chunk removes the node, just as func_145843_s does.
    	 if (this.node != null) {
             this.node.remove();
         }
	}
    
    /**
     * invalidates a tile entity
     */
    @Override
    public void func_145843_s()
    {
        // The node is removed before the superclass call runs.
        if (this.node != null) {
            this.node.remove();
        }
        super.func_145843_s();
    }
    
    
    // OPENCOMPUTERS STUFF
	private Node node = Main.ocWrapper.createNode(this, "asgard_beamer");

    /**
     * May return null when createNode gave no node; the NBT and removal code checks for this.
     */
    @Optional.Method(modid = "opencomputers")
    public Node node() {
        return this.node;
    }

    @Optional.Method(modid = "opencomputers")
    public void onConnect(Node node) {
    }

    @Optional.Method(modid = "opencomputers")
    public void onDisconnect(Node node) {
    }

    @Optional.Method(modid = "opencomputers")
    public void onMessage(Message message) {
    }
    
    // МЕТОДЫ:
    // Установить позицию
    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] setPosition(final Context context, final Arguments args) {
    	
    	// Проверяем модуль
		int moduleSlot = 0;
		// Leaves moduleSlot at the last slot holding COMPUTER_MODULE, for example 9 if slots 5 and
		// 9 both do; if none does it stays 0, and the check below fails unless slot 0 holds one.
		for (int i=0; i < this.chestContents.size(); i++) {
			ItemStack stack = this.chestContents.get(i);
			if (stack.func_77973_b().equals(InitItems.COMPUTER_MODULE)) {
				moduleSlot = i;
			}
		}
		if (this.chestContents.get(moduleSlot).func_77973_b().equals(InitItems.COMPUTER_MODULE)) {
    	
    	try {
	    	// All three arguments are read before any field is written, so if one argument fails
	    	// none of the coordinates change.
	    	int x = args.checkInteger(0);
	    	int y = args.checkInteger(1);
	    	int z = args.checkInteger(2);
	    	
	    	this.teleportX = String.valueOf(x);
	    	this.teleportY = String.valueOf(y);
	    	this.teleportZ = String.valueOf(z);
	    	} catch (NullPointerException e)
    	{
    		
    	}
    	
		}
		
        // Returns an empty array whether or not the position was stored, so the caller gets no
        // confirmation.
        return new Object[] {};
    }
    
    // Получить позицию
    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] getPosition(final Context context, final Arguments args) {
    	
    	// Проверяем модуль
		int moduleSlot = 0;
		for (int i=0; i < this.chestContents.size(); i++) {
			ItemStack stack = this.chestContents.get(i);
			if (stack.func_77973_b().equals(InitItems.COMPUTER_MODULE)) {
				moduleSlot = i;
			}
		}
		if (this.chestContents.get(moduleSlot).func_77973_b().equals(InitItems.COMPUTER_MODULE)) {
    	
        // The coordinates are returned as strings, not numbers.
        return new Object[] {this.teleportX, this.teleportY, this.teleportZ};
    	
		} else {
			// Returns null when no COMPUTER_MODULE is present.
			return null;
		}

    }
    
    // Установить ID
    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] setID(final Context context, final Arguments args) {
    	
    	// Проверяем модуль
		int moduleSlot = 0;
		for (int i=0; i < this.chestContents.size(); i++) {
			ItemStack stack = this.chestContents.get(i);
			if (stack.func_77973_b().equals(InitItems.COMPUTER_MODULE)) {
				moduleSlot = i;
			}
		}
		
		// The argument is read before the module check, so it is checked even when no module is
		// present.
		int id = args.checkInteger(0);

		if (this.chestContents.get(moduleSlot).func_77973_b().equals(InitItems.COMPUTER_MODULE)) {
    	
    	// String.valueOf of an int, so attemptTeleport can always parse a value stored here.
    	this.teleportID = String.valueOf(id);
    			
		}
		
        return new Object[] {};
    }
    
    // Получить ID
    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] getID(final Context context, final Arguments args) {
    	
    	// Проверяем модуль
		int moduleSlot = 0;
		for (int i=0; i < this.chestContents.size(); i++) {
			ItemStack stack = this.chestContents.get(i);
			if (stack.func_77973_b().equals(InitItems.COMPUTER_MODULE)) {
				moduleSlot = i;
			}
		}
		if (this.chestContents.get(moduleSlot).func_77973_b().equals(InitItems.COMPUTER_MODULE)) {
    	
        return new Object[] {this.teleportID};
    	
		} else {
			return null;
		}

    }
    
    // Узнать количество энергии
    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] getEnergyStored(final Context context, final Arguments args) {
    	
    	// Проверяем модуль
		int moduleSlot = 0;
		for (int i=0; i < this.chestContents.size(); i++) {
			ItemStack stack = this.chestContents.get(i);
			if (stack.func_77973_b().equals(InitItems.COMPUTER_MODULE)) {
				moduleSlot = i;
			}
		}
		if (this.chestContents.get(moduleSlot).func_77973_b().equals(InitItems.COMPUTER_MODULE)) {
    	
        // Reads the store directly, not the energy field, which may be up to one tick behind.
        return new Object[] {this.stored.getEnergyStored()};
    	
		} else {
			return null;
		}
    }
    
    // Узнать лимит энергии
    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] getMaxEnergyStored(final Context context, final Arguments args) {
    	
        // Unlike the other getters, this one and isEnergyReceive need no module.
        return new Object[] {this.stored.getMaxEnergyStored()};
    }
    
    // Входит ли энергия через лучеметрон
    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] isEnergyReceive(final Context context, final Arguments args) {
    	
        // Reflects only the change over the last tick, as computed in func_73660_a.
        return new Object[] {this.isEnergyReceive};
    }
    
    // Телепортировать на сохранённые координаты
    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] attemptTeleport(final Context context, final Arguments args) {
    	
		// Проверяем модули
		int moduleSlot = 0;
		for (int i=0; i < this.chestContents.size(); i++) {
			ItemStack stack = this.chestContents.get(i);
			if (stack.func_77973_b().equals(InitItems.COMPUTER_MODULE)) {
				moduleSlot = i;
			}
		}
		// Needs a COMPUTER_MODULE in any slot, plus CONTROL_MICROPLATE exactly in slot 1 and
		// CONSOLE_STONE exactly in slot 2.
		if (this.chestContents.get(moduleSlot).func_77973_b().equals(InitItems.COMPUTER_MODULE) 
		&&
		this.chestContents.get(1).func_77973_b().equals(InitItems.CONTROL_MICROPLATE)
		&&
		this.chestContents.get(2).func_77973_b().equals(InitItems.CONSOLE_STONE)) {
			
			// Телепортируем
			PacketBeamerTeleport teleportPacket = new PacketBeamerTeleport();
			// Builds the packet from the parsed ID and coordinates, with this block's position as
			// the origin.
			teleportPacket.setDestAndID(Integer.parseInt(this.teleportID), Integer.parseInt(this.teleportX), Integer.parseInt(this.teleportY), Integer.parseInt(this.teleportZ), this.field_174879_c);
			// Callbacks run on the server, so the packet's handler is called directly; it takes the
			// 1000 from stored when the teleport happens.
			new PacketBeamerTeleport.Handler().handle(teleportPacket, this.field_145850_b, null);
		}
		
        // Returns an empty array whether or not the teleport ran.
        return new Object[] {};
    }
}
