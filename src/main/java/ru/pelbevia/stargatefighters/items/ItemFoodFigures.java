/*
 * Builds a food item from the given hunger amount, saturation and wolf flag, names it, and adds it
 * to InitItems.ITEMS so RegisterHandler registers it.
 */
package ru.pelbevia.stargatefighters.items;

import net.minecraft.item.ItemFood;

import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.main.Main;

public class ItemFoodFigures extends ItemFood {

	public ItemFoodFigures(String name, int amount, float saturation, boolean isWolfFood) {
		super(amount, saturation, isWolfFood);
		this.setRegistryName(name);
		this.func_77655_b(name);
		this.func_77637_a(Main.STARGATE_FIGHTERS_TAB);
		InitItems.ITEMS.add(this);
	}
}
