// Stand-in for Minecraft's TileEntityHopper: a hopper's five slots.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * Items are not saved to or read from tags, unlike Minecraft's hopper.
 */
public class TileEntityHopper extends TileEntityLockableLoot {
    private final NonNullList<ItemStack> items = NonNullList.func_191197_a(5, ItemStack.field_190927_a);

    @Override
    protected NonNullList<ItemStack> func_190576_q() { return items; }

    @Override
    public int func_70302_i_() { return items.size(); }

    @Override
    public boolean func_191420_l() {
        for (ItemStack stack : items) {
            if (!stack.func_190926_b()) return false;
        }
        return true;
    }

    @Override
    public int func_70297_j_() { return 64; }

    @Override
    public void func_174889_b(EntityPlayer player) {
    }

    @Override
    public void func_174886_c(EntityPlayer player) {
    }

    @Override
    public String func_70005_c_() { return "container.hopper"; }

    /**
     * Returns null; Minecraft's hopper builds its container.
     */
    @Override
    public Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer player) { return null; }

    @Override
    public String func_174875_k() { return "minecraft:hopper"; }
}
