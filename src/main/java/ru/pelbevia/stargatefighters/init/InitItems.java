/*
 * Holds the mod's items and the two personal shield armor materials as static fields, all built
 * once when the class is first loaded. Item constructors such as ItemTracker's and
 * ZeroPointModule's add themselves to ITEMS, so constructing each field below also fills that
 * list. Static fields initialise in written order, which lets ITEMS and both armor materials exist
 * before any item constructor reads them.
 */
package ru.pelbevia.stargatefighters.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraftforge.common.util.EnumHelper;

import ru.pelbevia.stargatefighters.armor.PersonalShield;
import ru.pelbevia.stargatefighters.armor.PersonalShieldActivated;
import ru.pelbevia.stargatefighters.items.AtlantisButton;
import ru.pelbevia.stargatefighters.items.ConnectingPipe;
import ru.pelbevia.stargatefighters.items.DebugStick;
import ru.pelbevia.stargatefighters.items.GreenCrystalItem;
import ru.pelbevia.stargatefighters.items.ItemConsoleStone;
import ru.pelbevia.stargatefighters.items.ItemControlMicroplate;
import ru.pelbevia.stargatefighters.items.ItemFoodFigures;
import ru.pelbevia.stargatefighters.items.ItemNeutroniumIngot;
import ru.pelbevia.stargatefighters.items.ItemNeutroniumNugget;
import ru.pelbevia.stargatefighters.items.ItemTracker;
import ru.pelbevia.stargatefighters.items.ModuleCoordinate;
import ru.pelbevia.stargatefighters.items.ModuleTracking;
import ru.pelbevia.stargatefighters.items.NaquadahIngot;
import ru.pelbevia.stargatefighters.items.NaquadahNugget;
import ru.pelbevia.stargatefighters.items.OpenComputersModule;
import ru.pelbevia.stargatefighters.items.ReactorHandle;
import ru.pelbevia.stargatefighters.items.RedstoneModule;
import ru.pelbevia.stargatefighters.items.ShieldCore;
import ru.pelbevia.stargatefighters.items.ShieldCoreEmpty;
import ru.pelbevia.stargatefighters.items.ZeroPointModule;
import ru.pelbevia.stargatefighters.utils.handlers.SoundHandler;

public class InitItems {

	/**
	 * Must stay above every item field, because item constructors append to it while this class is
	 * still initialising; if it came later it would still be null at that point.
	 */
	public static final List<Item> ITEMS = new ArrayList<Item>();

	/**
	 * EnumHelper.addArmorMaterial adds a new ArmorMaterial constant at runtime, with durability
	 * factor 23, per-slot protection values {2, 6, 1, 2}, enchantability 0, the shield activation
	 * sound and toughness 0.0.
	 */
	public static ItemArmor.ArmorMaterial PersonalShieldMaterial = EnumHelper.addArmorMaterial("PersonalShieldMaterial", "stargatefighters:personal_shield", 23, new int[] {2, 6, 1, 2}, 0, SoundHandler.PERSONAL_SHIELD_ACTIVATED_SOUND, 0.0F);
	/**
	 * Identical to the material above except for its texture path, so the two shield items look
	 * different while giving the same protection.
	 */
	public static ItemArmor.ArmorMaterial PersonalShieldMaterialDisabled = EnumHelper.addArmorMaterial("PersonalShieldMaterial", "stargatefighters:personal_shield_deactivated", 23, new int[] {2, 6, 1, 2}, 0, SoundHandler.PERSONAL_SHIELD_ACTIVATED_SOUND, 0.0F);

	public static final Item FIGURES = new ItemFoodFigures("figures", 2, 0.5F, false);
	public static final Item NEUTRONIUM_INGOT = new ItemNeutroniumIngot("neutronium_ingot");
	public static final Item NEUTRONIUM_NUGGET = new ItemNeutroniumNugget("neutronium_nugget");
	public static final Item NAQUADAH_INGOT = new NaquadahIngot("naquadah_ingot");
	/**
	 * Registered as naquadah_shard, so lookups by registry name use that string rather than the
	 * field name.
	 */
	public static final Item NAQUADAH_NUGGET = new NaquadahNugget("naquadah_shard");
	/**
	 * These three fields share the AtlantisButton class and differ only in name; ATLANTIS_BUTTON
	 * is the ingredient in the computer module recipe that Main adds.
	 */
	public static final Item ATLANTIS_BUTTON = new AtlantisButton("atlantis_button");
	public static final Item ATLANTIS_BUTTON_GROUP = new AtlantisButton("atlantis_button_group");
	public static final Item ATLANTIS_BUTTON_ROW = new AtlantisButton("atlantis_button_row");
	/**
	 * Created whether or not OpenComputers is present; Main adds a crafting recipe for it only
	 * when that mod is loaded.
	 */
	public static final Item COMPUTER_MODULE = new OpenComputersModule("module_computers");
	public static final Item REDSTONE_MODULE = new RedstoneModule("module_redstone");
	public static final Item COORDINATE_MODULE = new ModuleCoordinate("module_coordinate");
	public static final Item TRACKING_MODULE = new ModuleTracking("module_tracking");
	public static final Item ZPM = new ZeroPointModule("zpm");
	/**
	 * The plain shield item pairs with the deactivated-texture material, while the activated item
	 * below uses the active one; both go in the chest slot with render index 0.
	 */
	public static final Item PERSONAL_SHIELD = new PersonalShield(PersonalShieldMaterialDisabled, 0, EntityEquipmentSlot.CHEST, "personal_shield");
	public static final Item PERSONAL_SHIELD_ACTIVATED = new PersonalShieldActivated(PersonalShieldMaterial, 0, EntityEquipmentSlot.CHEST, "personal_shield_activated");
	public static final Item CONSOLE_STONE = new ItemConsoleStone("console_stone");
	public static final Item CONTROL_MICROPLATE = new ItemControlMicroplate("control_microplate");
	public static final Item TRACKER = new ItemTracker("tracker");
	public static final Item GREEN_CRYSTAL = new GreenCrystalItem("green_crystal");
	public static final Item REACTOR_HANDLE = new ReactorHandle("reactor_handle");
	public static final Item CONNECTING_PIPE = new ConnectingPipe("connecting_pipe");
	public static final Item SHIELD_CORE_EMPTY = new ShieldCoreEmpty("shield_core_empty");
	public static final Item SHIELD_CORE = new ShieldCore("shield_core");
	public static final Item DEBUG_STICK = new DebugStick("debug_stick");
	
}
