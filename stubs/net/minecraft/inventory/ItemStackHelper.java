// Stand-in for Minecraft's ItemStackHelper: saves and loads a slot list under the key "Items".
package net.minecraft.inventory;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public class ItemStackHelper {
    public static NBTTagCompound func_191282_a(NBTTagCompound compound, NonNullList<ItemStack> items) {
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            if (!stack.func_190926_b()) {
                NBTTagCompound slot = new NBTTagCompound();
                // Slot, Count and Damage are ints here; the game writes byte Slot and Count and a
                // short Damage.
                slot.func_74768_a("Slot", i);
                slot.func_74778_a("id", stack.func_77973_b().getRegistryName().toString());
                slot.func_74768_a("Count", stack.func_190916_E());
                slot.func_74768_a("Damage", stack.func_77952_i());
                if (stack.func_77978_p() != null) {
                    slot.func_74782_a("tag", stack.func_77978_p());
                }
                list.func_74742_a(slot);
            }
        }
        compound.func_74782_a("Items", list);
        return compound;
    }

    public static void func_191283_b(NBTTagCompound compound, NonNullList<ItemStack> items) {
        NBTTagList list = compound.func_150295_c("Items", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound slot = list.func_150305_b(i);
            Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(slot.func_74779_i("id")));
            int index = slot.func_74762_e("Slot");
            // An unknown id leaves the slot as it was; the game sets an empty stack.
            if (item != null && index >= 0 && index < items.size()) {
                ItemStack stack = new ItemStack(item, slot.func_74762_e("Count"));
                stack.func_77964_b(slot.func_74762_e("Damage"));
                if (slot.func_74764_b("tag")) {
                    stack.func_77982_d(slot.func_74775_l("tag"));
                }
                items.set(index, stack);
            }
        }
    }
}
