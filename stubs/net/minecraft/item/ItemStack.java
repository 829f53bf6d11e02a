// Stand-in for Minecraft's ItemStack: an item with count, damage, tag and display name; an empty stack (EMPTY, or one shrunk to 0) reads as air.
package net.minecraft.item;

import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(Items.field_190931_a, 0);
    private final Item item;
    private int count;
    private int damage;
    private NBTTagCompound tag;
    private String displayName;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }

    public int func_190916_E() { return count; }

    public void func_190918_g(int amount) { this.count -= amount; }

    public boolean func_190926_b() { return this == field_190927_a || item == Items.field_190931_a || count <= 0; }

    public int func_77952_i() { return damage; }

    public void func_77964_b(int damage) { this.damage = damage; }

    public int func_77958_k() { return item.getMaxDamage(this); }

    public EnumAction func_77975_n() { return item.func_77661_b(this); }

    public NBTTagCompound func_77978_p() { return tag; }

    public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }

    /**
     * Returns the untranslated key plus .name and keeps the custom name outside the tag; the game
     * stores it in the tag and translates.
     */
    public String func_82833_r() { return displayName != null ? displayName : item.func_77658_a() + ".name"; }

    public ItemStack func_151001_c(String name) {
        this.displayName = name;
        return this;
    }
}
