// Stand-in for Minecraft's ItemFood: food with its hunger and saturation.
package net.minecraft.item;

public class ItemFood extends Item {
    private final int healAmount;
    private final float saturation;

    /**
     * Unlike the game, sets no food tab, drops isWolfFood.
     */
    public ItemFood(int amount, float saturation, boolean isWolfFood) {
        this.healAmount = amount;
        this.saturation = saturation;
    }

    public int func_150905_g(ItemStack stack) { return healAmount; }

    public float func_150906_h(ItemStack stack) { return saturation; }

    @Override
    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.EAT; }
}
