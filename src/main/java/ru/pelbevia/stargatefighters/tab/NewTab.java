/*
 * Creative tab labelled by the constructor argument, whose func_78016_d builds a new stack of
 * InitItems.ZPM on each call.
 */
package ru.pelbevia.stargatefighters.tab;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

import ru.pelbevia.stargatefighters.init.InitItems;

public class NewTab extends CreativeTabs {

    public NewTab(String label) {
        super(label);
    }

    @Override
    public ItemStack func_78016_d() {
        return new ItemStack(InitItems.ZPM);
    }
}
