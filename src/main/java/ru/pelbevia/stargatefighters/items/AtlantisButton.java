/*
 * Plain item with no behaviour of its own; constructing it names it, sets its tab and adds it to
 * InitItems.ITEMS.
 */
package ru.pelbevia.stargatefighters.items;

import net.minecraft.item.Item;

import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.main.Main;

public class AtlantisButton extends Item {

	public AtlantisButton(String name) {
		this.setRegistryName(name);
		this.func_77655_b(name);
		this.func_77637_a(Main.STARGATE_FIGHTERS_TAB);
		InitItems.ITEMS.add(this);
	}
}
