/*
 * Mod entry point that Forge drives through preInit and then init. preInit stores the
 * configuration directory path, runs the proxy's preInit on the client only, registers sounds and
 * other content, and registers nine packet message names. init runs the proxy's init and registers
 * ore generation, furnace recipes and ButtonManager. When OpenComputers is present, it also adds
 * the computer module recipe and loads the matching wrapper class into the shared static
 * ocWrapper, picked by class name.
 */
package ru.pelbevia.stargatefighters.main;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import ru.pelbevia.stargatefighters.gen.OreGen;
import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.main.proxy.CommonProxy;
import ru.pelbevia.stargatefighters.oc.OCWrapperInterface;
import ru.pelbevia.stargatefighters.tab.NewTab;
import ru.pelbevia.stargatefighters.utils.ButtonManager;
import ru.pelbevia.stargatefighters.utils.FurnaceRecipes;
import ru.pelbevia.stargatefighters.utils.handlers.PacketHandler;
import ru.pelbevia.stargatefighters.utils.handlers.RegisterHandler;
import ru.pelbevia.stargatefighters.utils.handlers.SoundHandler;

/**
 * The after:opencomputers dependency orders loading after OpenComputers when it is installed
 * without requiring it.
 */
@Mod(modid = Reference.MODID, name = Reference.NAME, version = Reference.VERSION,
acceptedMinecraftVersions = Reference.ACCEPTED_VERSIONS,
dependencies = "after:opencomputers")
public class Main
{

	@Mod.Instance
	public static Main instance;
	
	public static String modDir;
	public static OCWrapperInterface ocWrapper;
	
	public static final CreativeTabs STARGATE_FIGHTERS_TAB = new NewTab("as_tab");
	public static final DamageSource SHIELD_DAMAGE = new DamageSource("shield").func_76361_j().func_76348_h();
	
	/**
	 * Both sides load the class named by Reference.COMMON.
	 */
	@SidedProxy(clientSide = Reference.COMMON, serverSide = Reference.COMMON)
	public static CommonProxy proxy;	
	
    /**
     * Named only as strings so that neither wrapper class is loaded unless init picks it by
     * reflection.
     */
    private static final String OC_WRAPPER_LOADED = "ru.pelbevia.stargatefighters.oc.OCWrapperLoaded";
    private static final String OC_WRAPPER_NOT_LOADED = "ru.pelbevia.stargatefighters.oc.OCWrapperNotLoaded";
    
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
    	modDir = event.getModConfigurationDirectory().getPath();
    	// The proxy's preInit runs only on the client, while proxy.init in the init handler runs
    	// on both sides.
    	if (event.getSide() == Side.CLIENT) {
    		proxy.preInit(event);
    	}
    	SoundHandler.registerSounds();
    	RegisterHandler.otherRegister();
    	// Called once per message name; each of the nine calls passes a different string.
    	PacketHandler.registerMessages("ps_toggle");
    	PacketHandler.registerMessages("asgardbeamer");
    	PacketHandler.registerMessages("consoleButton");
    	PacketHandler.registerMessages("removeItem");
    	PacketHandler.registerMessages("syncTile");
    	PacketHandler.registerMessages("syncTileFromClient");
    	PacketHandler.registerMessages("packetKnock");
    	PacketHandler.registerMessages("packetCapSync");
    	PacketHandler.registerMessages("packetCapSyncRequest");
    }
    
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init();
        if (Loader.isModLoaded("opencomputers")) {
        	// A 3x3 pattern with eight ATLANTIS_BUTTON around the item registered as
        	// opencomputers:tool; that item is looked up by name, so the lookup runs only inside
        	// the loaded check.
        	GameRegistry.addShapedRecipe(new ResourceLocation("stargatefighters:module_computers"), new ResourceLocation("stargatefighters:module_computers"), new ItemStack(InitItems.COMPUTER_MODULE), "BBB", "BRB", "BBB", 'B', InitItems.ATLANTIS_BUTTON, 'R', Item.field_150901_e.func_82594_a(new ResourceLocation("opencomputers:tool")));
        }
        // The second argument is the generator's weight, here 0.
        GameRegistry.registerWorldGenerator(new OreGen(), 0);
        FurnaceRecipes.registerRecipes();
        ButtonManager.init();
        // If reflection fails, the stack trace is printed and ocWrapper is left unassigned, so it
        // stays null for later users.
        try {
        	if (Loader.isModLoaded("opencomputers")) {
        		Main.ocWrapper = (OCWrapperInterface)Class.forName(OC_WRAPPER_LOADED).newInstance();        		
        	} else { 
        		Main.ocWrapper = (OCWrapperInterface)Class.forName(OC_WRAPPER_NOT_LOADED).newInstance();
        	}
		} catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
			System.out.println("Exception loading OpenComputers wrapper");
			e.printStackTrace();
		}
    }
    
    public void postInit(FMLPostInitializationEvent event) {
    	
    }
}
