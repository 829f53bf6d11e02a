/*
 * Activated form of the personal shield, kept out of every creative tab. On each server armor tick
 * it checks whether func_77952_i() has reached func_77958_k(). Once it has, it replaces the CHEST
 * stack with a plain PersonalShield carrying the same func_77952_i and func_82833_r values.
 */
package ru.pelbevia.stargatefighters.armor;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ru.pelbevia.stargatefighters.init.InitItems;

public class PersonalShieldActivated extends ItemArmor 
{

	public PersonalShieldActivated(ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn, String name) 
	{
		super(materialIn, renderIndexIn, equipmentSlotIn);
		this.func_77655_b(name);
		this.setRegistryName(name);
		// A null tab, together with the false returned below, keeps the item out of every creative
		// listing.
		this.func_77637_a(null);
		InitItems.ITEMS.add(this);
	}

	@Override
	protected boolean func_194125_a(CreativeTabs targetTab) 
	{
		return false;
	}

	
	@Override
	public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack) 
	{
		super.onArmorTick(world, player, itemStack);

		// For example, 100 of 100 swaps back, while 99 of 100 stays activated; unlike
		// PersonalShield, no capability check is made here.
		if(itemStack.func_77952_i() >= itemStack.func_77958_k() && !world.field_72995_K)
		{
			ItemStack newItem = new ItemStack(InitItems.PERSONAL_SHIELD);
			newItem.func_77964_b(player.func_184582_a(EntityEquipmentSlot.CHEST).func_77952_i());
			newItem.func_151001_c(player.func_184582_a(EntityEquipmentSlot.CHEST).func_82833_r());
			player.func_184201_a(EntityEquipmentSlot.CHEST, newItem);
		}
	}

}
