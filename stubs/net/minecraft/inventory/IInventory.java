// Stand-in for Minecraft's IInventory: numbered item slots.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.IWorldNameable;

/**
 * Declares only some of Minecraft's IInventory methods; decrStackSize, markDirty and
 * isUsableByPlayer, among others, are absent here.
 */
public interface IInventory extends IWorldNameable {
    int func_70302_i_();

    boolean func_191420_l();

    ItemStack func_70301_a(int index);

    void func_70299_a(int index, ItemStack stack);

    int func_70297_j_();

    void func_174889_b(EntityPlayer player);

    void func_174886_c(EntityPlayer player);
}
