// Stand-in for Minecraft's InventoryPlayer: 36 main slots, 4 armour slots (0 feet .. 3 head), one off hand, the selected hotbar slot.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    public int field_70461_c;

    public InventoryPlayer(EntityPlayer player) {
    }

    public ItemStack func_70440_f(int slot) { return field_70460_b.get(slot); }

    /** addItemStackToInventory: puts the stack into the first empty main slot. */
    public boolean func_70441_a(ItemStack stack) {
        // Unlike the game, no merging into matching stacks and no copy: the given stack object
        // goes into the slot.
        for (int i = 0; i < 36; i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                field_70462_a.set(i, stack);
                return true;
            }
        }
        return false;
    }

    @Override
    public int func_70302_i_() { return 41; }

    @Override
    public boolean func_191420_l() {
        for (int i = 0; i < 41; i++) {
            if (!func_70301_a(i).func_190926_b()) return false;
        }
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        // Indexes above 40 also read the off hand, where the game returns an empty stack.
        return index < 36 ? field_70462_a.get(index) : index < 40 ? field_70460_b.get(index - 36) : field_184439_c.get(0);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index < 36) field_70462_a.set(index, stack);
        else if (index < 40) field_70460_b.set(index - 36, stack);
        else field_184439_c.set(0, stack);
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
    public String func_70005_c_() { return "container.inventory"; }
}
