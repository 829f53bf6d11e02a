// Stand-in for Minecraft's TileEntityLockableLoot: an inventory tile whose slots come from getItems(); no loot table here.
package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.world.IInteractionObject;

public abstract class TileEntityLockableLoot extends TileEntity implements IInventory, IInteractionObject {
    protected abstract NonNullList<ItemStack> func_190576_q();

    /**
     * Always false; Minecraft's returns true when the tag holds a loot table.
     */
    protected boolean func_184283_b(NBTTagCompound compound) { return false; }

    protected boolean func_184282_c(NBTTagCompound compound) { return false; }

    @Override
    public ItemStack func_70301_a(int index) { return func_190576_q().get(index); }

    @Override
    public void func_70299_a(int index, ItemStack stack) { func_190576_q().set(index, stack); }
}
