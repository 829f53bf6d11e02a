// Stand-in for Minecraft's Item: an item type with its translation key, tab, damage limit and the calls the game makes on it.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<ResourceLocation, Item>();
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<Block, Item>();
    private String translationKey;
    private CreativeTabs tab;
    private int maxDamage;

    public static Item func_150898_a(Block block) {
        Item item = BLOCK_TO_ITEM.get(block);
        return item == null ? Items.field_190931_a : item;
    }

    public Item func_77655_b(String key) {
        this.translationKey = "item." + key;
        return this;
    }

    public String func_77658_a() { return translationKey; }

    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public CreativeTabs func_77640_w() { return tab; }

    /**
     * Reads the field, not func_77640_w, so a null tab matches null; the game uses the getter,
     * also matches the search tab, and matches nothing with no tab.
     */
    protected boolean func_194125_a(CreativeTabs targetTab) { return targetTab == tab; }

    public Item func_77656_e(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public int getMaxDamage(ItemStack stack) { return maxDamage; }

    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.NONE; }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<ItemStack>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
    }

    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
    }

    public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack) {
    }
}
