/*
 * Armor piece that swaps itself for the activated shield item on the server, on an armor tick. The
 * swap happens when the wearer's IAncientGen capability reports a gen status of exactly 1.0f and
 * the stack's func_77952_i() is still below func_77958_k(). Each swap awards the "impossible"
 * criterion of the activate_personal_shield advancement, builds the new stack from the CHEST
 * slot's values and plays the activation sound. PersonalShieldActivated swaps back, so the two
 * items alternate in the CHEST slot.
 */
package ru.pelbevia.stargatefighters.armor;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.main.Main;
import ru.pelbevia.stargatefighters.utils.AncientGenProvider;
import ru.pelbevia.stargatefighters.utils.handlers.SoundHandler;
import ru.pelbevia.stargatefighters.utils.intefaces.IAncientGen;

public class PersonalShield extends ItemArmor 
{

	/**
	 * The name is used both as the func_77655_b name and as the registry name, and the item lists
	 * itself in InitItems.ITEMS when it is built.
	 */
	public PersonalShield(ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn, String name) 
	{
		super(materialIn, renderIndexIn, equipmentSlotIn);
		this.func_77655_b(name);
		this.setRegistryName(name);
		this.func_77637_a(Main.STARGATE_FIGHTERS_TAB);
		InitItems.ITEMS.add(this);
	}

	
	@Override
	public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack) 
	{
		super.onArmorTick(world, player, itemStack);

		if (!world.field_72995_K)
		{
			// Precondition: the player must carry GEN_CAP, because the result is dereferenced
			// without a null check.
			IAncientGen genAnc = player.getCapability(AncientGenProvider.GEN_CAP, null);
			// The float is compared for exact equality, so a status of 0.99f never triggers the
			// swap.
			if(genAnc.getGenStatus() == 1.0f)
			{
				// The swap is allowed while func_77952_i() is below func_77958_k(). For example,
				// 40 of 100 swaps and 100 of 100 does not.
				if(itemStack.func_77952_i() < itemStack.func_77958_k())
				{
					// The cast to EntityPlayerMP two lines down holds only because this block runs
					// when field_72995_K is false.
					AdvancementManager manager = player.field_70170_p.func_73046_m().func_191949_aK();
					Advancement advancement = manager.func_192778_a(new ResourceLocation("stargatefighters", "activate_personal_shield"));
					((EntityPlayerMP) player).func_192039_O().func_192750_a(advancement, "impossible");
					
					
					ItemStack newItem = new ItemStack(InitItems.PERSONAL_SHIELD_ACTIVATED);
					// Both values come from the CHEST slot rather than from itemStack, so the swap
					// assumes this item is worn there.
					newItem.func_77964_b(player.func_184582_a(EntityEquipmentSlot.CHEST).func_77952_i());
					newItem.func_151001_c(player.func_184582_a(EntityEquipmentSlot.CHEST).func_82833_r());
					player.func_184201_a(EntityEquipmentSlot.CHEST, newItem);
					// The sound position adds 0.5 to the block x and z, so it plays at the centre
					// of the player's block column.
					Main.proxy.playSoundOnPosition(SoundHandler.PERSONAL_SHIELD_ACTIVATED_SOUND, SoundCategory.PLAYERS, player.func_180425_c().func_177958_n()+0.5d, player.func_180425_c().func_177956_o(), player.func_180425_c().func_177952_p()+0.5d, 50, 1.0f, 10);
					
				}
			}
		}
	}

}
