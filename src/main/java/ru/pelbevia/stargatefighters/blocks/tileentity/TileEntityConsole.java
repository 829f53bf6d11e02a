/*
 * Drives a console that moves glowTimer between 248 and 226 depending on isActive, and turns each
 * '1' in the "btnList" entry of its tile data back into '0'. When module is 2, each such reset
 * sends a "buttonClick" OpenComputers signal with the button index and the list length. module,
 * signal, glowTimer, isActive, btnList and the node are saved to and read from NBT. OpenComputers
 * callbacks report the button count and active state and toggle isActive, but only when module is
 * 2; a toggle syncs to tracking clients through targetPoint.
 */
package ru.pelbevia.stargatefighters.blocks.tileentity;

import javax.annotation.Nullable;

import li.cil.oc.api.machine.Arguments;
import li.cil.oc.api.machine.Callback;
import li.cil.oc.api.machine.Context;
import li.cil.oc.api.network.Environment;
import li.cil.oc.api.network.Message;
import li.cil.oc.api.network.Node;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraftforge.fml.common.Optional;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import ru.pelbevia.stargatefighters.main.Main;
import ru.pelbevia.stargatefighters.main.packets.SPacketSyncTileEntity;
import ru.pelbevia.stargatefighters.utils.handlers.PacketHandler;

@Optional.Interface(iface = "li.cil.oc.api.network.Environment",  modid="opencomputers")
public class TileEntityConsole extends TileEntity implements ITickable, Environment {

	/**
	 * 248 is the idle end; while active the timer drops by one per tick down to 226, so going from
	 * 248 to 226 takes 22 ticks.
	 */
	public int glowTimer = 248;
	/**
	 * May be null; it is saved only when non-null and not fifteen '0' characters, and the tick
	 * loop reads the tile data's "btnList", not this field.
	 */
	public String btnList;
	/**
	 * Only value 2 enables button signals and the callbacks below.
	 */
	public int module;
	public int signal;
	
	public boolean isActive = false;
	
	//Packet
	public NetworkRegistry.TargetPoint targetPoint;
    
	public String getBtnList() {
		return this.btnList;
	}
	
	@Override
	public NBTTagCompound getTileData()
    {
        return super.getTileData();
    }
	
	//Packet integration
	@Nullable
	public SPacketUpdateTileEntity func_189518_D_() {
		// Sends the full compound from func_189517_E_ to the client.
		return new SPacketUpdateTileEntity(this.field_174879_c, 3, func_189517_E_());
	}
    
	public NBTTagCompound func_189517_E_() {
		return func_189515_b(new NBTTagCompound());
	}
    
	@Override
	public void onDataPacket(NetworkManager networkManager, SPacketUpdateTileEntity packet) {
		super.onDataPacket(networkManager, packet);
		handleUpdateTag(packet.func_148857_g());
	}
	
	@Override
	public void onLoad() {
		if (!field_145850_b.field_72995_K) {
			// Built only where field_72995_K is false; toggleActive sends its sync to this point.
			this.targetPoint = new NetworkRegistry.TargetPoint(this.field_145850_b.field_73011_w.getDimension(),
					this.field_174879_c.func_177958_n(),
					this.field_174879_c.func_177956_o(),
					this.field_174879_c.func_177952_p(),
					512);
		}
		super.onLoad();
	}
	
	//Load NBT data
	@Override
	public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);
        
        if (compound.func_74764_b("btnList")) {
            this.btnList = compound.func_74779_i("btnList");
        }
        
        // Read without a presence check, so a compound without "module" gives 0.
        this.module = compound.func_74762_e("module");
        
        if (compound.func_74764_b("signal")) {
            this.signal = compound.func_74762_e("signal");
        }
        
        if (compound.func_74764_b("glowTimer")) {
        	this.glowTimer = compound.func_74762_e("glowTimer");
        }
        
        if (compound.func_74764_b("isActive")) {
        	this.isActive = compound.func_74767_n("isActive");
        }
        
        if (this.node != null) {
            if (compound.func_74764_b("node")) {
                this.node.load(compound.func_74775_l("node"));
            }
        }
    }
	
	//Save NBT data
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        super.func_189515_b(compound);
        
        // Skipped when the key already exists, when btnList is null, or when it is all zeros; in
        // those cases a later load keeps the field's current value.
        if (!compound.func_74764_b("btnList") && !"000000000000000".equals(this.btnList) && this.btnList != null) {
        	compound.func_74778_a("btnList", this.btnList);
        }
        
        compound.func_74768_a("module", this.module);
        
        // Written only if the key is absent; func_189517_E_ and toggleActive pass a fresh
        // compound, so these keys are always written there.
        if (!compound.func_74764_b("signal")) {
        	compound.func_74768_a("signal", this.signal);
        }
        
        if (!compound.func_74764_b("glowTimer")) {
        	compound.func_74768_a("glowTimer", this.glowTimer);
        }
        
        if (!compound.func_74764_b("isActive")) {
        	compound.func_74757_a("isActive", this.isActive);
        }
        
        if (this.node != null) {
            final NBTTagCompound nodeCompound = new NBTTagCompound();
            this.node.save(nodeCompound);
            compound.func_74782_a("node", nodeCompound); 
        }
        
        return compound; 
    }
	
	private boolean addedToNetwork = false;
	
	@Override
	public void func_73660_a()
	{
		//Fade the glow in or out depending on the active state
		if (this.isActive == true && this.glowTimer > 226) {
			this.glowTimer --;
		}
		if (this.isActive == false && this.glowTimer < 248) {
			this.glowTimer ++;
		}
		
		if (!addedToNetwork) {
    		Main.ocWrapper.joinOrCreateNetwork(this);
    		addedToNetwork = true;
    	}
		
		if (!field_145850_b.field_72995_K) {
		//Reset buttons state
		NBTTagCompound tag = getTileData();
        // This local hides the field and is a snapshot taken before the loop; each clear rebuilds
        // from the tag's current value, so earlier clears in the same tick survive, and
        // "010100000000000" yields signals for 1 and 3 and ends as all zeros.
        String btnList = tag.func_74779_i("btnList");
		if (tag.func_74764_b("btnList")) {
			for (int i = 0; i < btnList.length(); i++) {
				if (btnList.charAt(i) == '1') {
					StringBuilder str = new StringBuilder(tag.func_74779_i("btnList"));
			    	str.setCharAt(i, '0');
				
			    	tag.func_74778_a("btnList", str.toString());
			    	
			    	if (this.module == 2) {
			    		// Passes a null context, the button index and the string's length.
			    		sendSignal(null, "buttonClick", i, btnList.length());
			    	}
				}
			}
		}
		}
	}
	
	//OpenComputers integration
    @Override
	public void onChunkUnload() {
    	 if (this.node != null) {
             this.node.remove();
         }
	}
    
    @Override
    public void func_145843_s()
    {
        if (this.node != null) {
            this.node.remove();
        }
        super.func_145843_s();
    }
    
    //Send signal to computer
    public void sendSignal(Object context, String name, Object... params) {
        // The context is cast to Context, and a null context passes through as null.
        Main.ocWrapper.sendSignalToReachable(node, (Context) context, name, params);
    }
    
    
	// ИНТЕГРАЦИЯ С БАНДЖЕЕЙ
	private Node node = Main.ocWrapper.createNode(this, "console");

    /**
     * May return null, which the callbacks and removal code check for.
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
    
    /* Функция для наблюдателей.
     * С помощью этой функции вы можете узнать,
     * является ли наблюдатель подключённым 
     * к транслятору, и если да - сколько кнопок
     * в нём установлено.
     * Вернёт null, если не является подключённым.
     */
    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] getButtonCount(final Context context, final Arguments args) {
    	//Check if computer isn't null and if it's an observer
    	if (node != null) {
    		// Answers only for module 2, with the console's 15 buttons.
    		if (module == 2) {
    			// Always 15 here.
    			return new Object[] {15};
    		}
    	}
        return null;
    }
    
    /* Проверить, включён ли трансмиттер (консоль).
     * Вернёт true, если он включён, иначе false.
     */
    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] isConsoleActive(final Context context, final Arguments args) {
    	//Check if computer isn't null and if it's an observer
    	if (node != null) {
    		if (module == 2) {
    			return new Object[] {this.isActive};
    		}
    	}
        return null;
    }
    
    /* Включить/выключить транслятор (консоль).
     * Вернёт >вы не получите ничего<.
     */
    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] toggleActive(final Context context, final Arguments args) {
    	//Check if computer isn't null and if it's an observer
    	if (node != null) {
    		if (module == 2) {
				this.isActive = !this.isActive;
				// func_70296_d runs before the sync packet is built.
				this.func_70296_d();
				//Sync
				PacketHandler.INSTANCE.sendToAllTracking(new SPacketSyncTileEntity(this.func_189515_b(new NBTTagCompound()), this.field_174879_c), targetPoint);
    		}
    	}
        // Returns null even after toggling.
        return null;
    }
}
