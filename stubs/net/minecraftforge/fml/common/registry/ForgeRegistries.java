// Stand-in for Forge's ForgeRegistries: the block, item and sound registries; items also land in Item.REGISTRY.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<Block>();
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<SoundEvent>();
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<Item>() {
        @Override
        public void register(Item item) {
            super.register(item);
            Item.field_150901_e.func_82595_a(item.getRegistryName(), item);
        }
    };
}
