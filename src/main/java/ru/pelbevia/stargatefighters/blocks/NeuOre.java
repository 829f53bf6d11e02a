/*
 * Plain ore block with no behaviour of its own. Its constructor registers it in InitBlocks.BLOCKS
 * and an ItemBlock with the same name in InitItems.ITEMS, and OreGen places it underground.
 */
package ru.pelbevia.stargatefighters.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;

import ru.pelbevia.stargatefighters.init.InitBlocks;
import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.main.Main;

public class NeuOre extends Block
{
	public NeuOre(String name, Material material)
	{
		super(material);
		this.setRegistryName(name);
		this.func_149663_c(name); //UnlocalizedName
		this.func_149647_a(Main.STARGATE_FIGHTERS_TAB);
		this.func_149711_c(3.0f);
		this.func_149752_b(5.0f);
		InitBlocks.BLOCKS.add(this);
		InitItems.ITEMS.add(new ItemBlock(this).setRegistryName(getRegistryName()));
	}
}
