// Stand-in for Minecraft's ItemArmor: armour for one slot; its durability is the material's factor times the slot's base.
package net.minecraft.item;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.SoundEvent;

public class ItemArmor extends Item {
    private static final int[] MAX_DAMAGE_ARRAY = {13, 15, 16, 11};
    public final EntityEquipmentSlot field_77881_a;

    public ItemArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
        this.field_77881_a = slot;
        func_77656_e(material.durability * MAX_DAMAGE_ARRAY[slot.func_188454_b()]);
    }

    public static class ArmorMaterial {
        final int durability;
        public final SoundEvent soundEvent;

        public ArmorMaterial(String name, String textureName, int durability, int[] reductionAmounts, int enchantability, SoundEvent soundEvent, float toughness) {
            this.durability = durability;
            this.soundEvent = soundEvent;
        }
    }
}
