/*
 * A handheld item that, when used, writes the player's current block position into the held
 * stack's NBT and gives the stack a random ID the first time. All the work happens only when
 * world.field_72995_K is false; otherwise the method returns FAIL and leaves the stack alone.
 * Later uses keep the ID and only refresh the stored coordinates.
 */
package ru.pelbevia.stargatefighters.items;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.main.Main;

public class ItemTracker extends Item {
	
	/**
	 * Sets the registry name and the other name from the same string, puts the item on the mod's
	 * creative tab, and adds it to InitItems.ITEMS.
	 */
	public ItemTracker(String name) {
		this.setRegistryName(name);
		this.func_77655_b(name);
		this.func_77637_a(Main.STARGATE_FIGHTERS_TAB);
		InitItems.ITEMS.add(this);
	}
	
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
    	ItemStack stack = player.func_184586_b(hand);
    	if (!world.field_72995_K) {
    		// A stack may have no compound yet; the new one is only attached at the final set
    		// call, which is why that call is needed on every path.
    		NBTTagCompound nbt = stack.func_77978_p();
    		if (nbt == null) {
	    		nbt = new NBTTagCompound();
	    	}
    		nbt.func_74768_a("x", player.func_180425_c().func_177958_n());
    		// Stored two above the position's y, so a player at y 64 records 66; x and z are
    		// stored unchanged.
    		nbt.func_74768_a("y", player.func_180425_c().func_177956_o() + 2);
    		nbt.func_74768_a("z", player.func_180425_c().func_177952_p());
    		if (!nbt.func_74764_b("id")) {
    			// nextInt's upper bound is exclusive, so IDs range from 1 to 100000000 inclusive;
    			// because it runs only when "id" is missing, a tied tracker keeps its first ID.
    			nbt.func_74768_a("id", ThreadLocalRandom.current().nextInt(1, 100000001));
    			player.func_145747_a(new TextComponentString("Tracker was successfully tied, your ID: " + nbt.func_74762_e("id")));
    		} else {
    			player.func_145747_a(new TextComponentString("Your ID: " + nbt.func_74762_e("id")));
    		}
    		stack.func_77982_d(nbt);
    		return new ActionResult(EnumActionResult.SUCCESS, player.func_184586_b(hand));
    	}
    	return new ActionResult(EnumActionResult.FAIL, player.func_184586_b(hand));
    }
    
    /**
     * Adds no tooltip lines of its own and only calls the parent.
     */
    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
    	super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

}
