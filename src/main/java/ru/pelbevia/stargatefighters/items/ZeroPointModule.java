/*
 * An item whose stack gets a random "energy" value the first time func_77663_a sees it with no NBT
 * compound, and whose tooltip then shows that value out of 10000000.
 */
package ru.pelbevia.stargatefighters.items;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.main.Main;

public class ZeroPointModule extends Item{
	
	public ZeroPointModule(String name)
	{
		this.setRegistryName(name);
		this.func_77655_b(name);
		this.func_77637_a(Main.STARGATE_FIGHTERS_TAB);
		InitItems.ITEMS.add(this);
	}
	
	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
		// Only a stack with no compound at all is seeded; a stack whose compound lacks "energy"
		// stays without one, which is why the tooltip checks for the key.
		if (stack.func_77978_p() == null) {
			NBTTagCompound tag = new NBTTagCompound();
			// Upper bound is exclusive, so energy falls between 100000 and 10000000 inclusive,
			// never above the tooltip's maximum.
			tag.func_74768_a("energy", ThreadLocalRandom.current().nextInt(100000, 10000001));
			stack.func_77982_d(tag);
		}
		super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
	}
	
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		if (stack.func_77978_p() != null && stack.func_77978_p().func_74764_b("energy")) {
			// The maximum is written as a literal and must match the upper bound used when
			// seeding.
			tooltip.add("Energy: " + stack.func_77978_p().func_74762_e("energy") + "/" + "10000000");
		}
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
}
