/*
 * Holds the mod's blocks as static constants, each created once when this class is first loaded.
 * Fields initialise in the order they are written, so the BLOCKS list exists before any block
 * constructor runs and can be added to by those constructors.
 */
package ru.pelbevia.stargatefighters.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

import ru.pelbevia.stargatefighters.blocks.AtlantisConsole;
import ru.pelbevia.stargatefighters.blocks.AtlantisConsolePart;
import ru.pelbevia.stargatefighters.blocks.AtlantisConsolePart2;
import ru.pelbevia.stargatefighters.blocks.BeamerBlock;
import ru.pelbevia.stargatefighters.blocks.BlockShieldGenerator;
import ru.pelbevia.stargatefighters.blocks.InfinityEnergyReactor;
import ru.pelbevia.stargatefighters.blocks.NaquadahOre;
import ru.pelbevia.stargatefighters.blocks.NaquadahReactor;
import ru.pelbevia.stargatefighters.blocks.NeuBlock;
import ru.pelbevia.stargatefighters.blocks.NeuOre;

public class InitBlocks {

	public static final List<Block> BLOCKS = new ArrayList<Block>();

	/**
	 * Takes a name plus a Material; SHIELD_GENERATOR, NEUTRONIUM_BLOCK, NAQUADAH_REACTOR and
	 * NAQUADAH_BLOCK all share this same material value.
	 */
	public static final Block SHIELD_GENERATOR = new BlockShieldGenerator("shield_generator", Material.field_151573_f);
	public static final Block NEUTRONIUM_BLOCK = new NeuBlock("neutronium_block", Material.field_151573_f);
	/**
	 * The two ores share a material value different from the one used for the solid blocks.
	 */
	public static final Block NEUTRONIUM_ORE = new NeuOre("neutronium_ore", Material.field_151576_e);
	/**
	 * These four constructors take only a name, so any material is chosen inside their own
	 * classes.
	 */
	public static final Block ASGARD_BEAMER = new BeamerBlock("asgard_beamer");
	public static final Block ATLANTIS_CONSOLE = new AtlantisConsole("atlantis_console");
	public static final Block ATLANTIS_CONSOLE_PART_1 = new AtlantisConsolePart("console_part_1");
	public static final Block ATLANTIS_CONSOLE_PART_2 = new AtlantisConsolePart2("console_part_2");
	public static final Block NAQUADAH_REACTOR = new NaquadahReactor("naquadah_reactor", Material.field_151573_f);
	public static final Block NAQUADAH_ORE = new NaquadahOre("naquadah_ore", Material.field_151576_e);
	/**
	 * Reuses the NaquadahOre class under a separate name and passes the solid blocks' material
	 * instead of the ore one.
	 */
	public static final Block NAQUADAH_BLOCK = new NaquadahOre("naquadah_block", Material.field_151573_f);
	public static final Block INFINITY_REACTOR = new InfinityEnergyReactor("infinity_reactor");
	
}
