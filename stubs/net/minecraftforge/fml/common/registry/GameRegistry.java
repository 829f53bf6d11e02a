// Stand-in for Forge's GameRegistry: keeps tile entity ids, world generators, smelting and shaped recipes.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry {
    public static final Map<ResourceLocation, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<ResourceLocation, Class<? extends TileEntity>>();
    public static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();
    public static final Map<Item, ItemStack> smelting = new LinkedHashMap<Item, ItemStack>();
    public static final Map<ResourceLocation, Object[]> recipes = new LinkedHashMap<ResourceLocation, Object[]>();

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation key) {
        if (tileEntities.containsKey(key)) {
            throw new IllegalArgumentException("Duplicate id: " + key);
        }
        tileEntities.put(key, tileEntityClass);
    }

    /**
     * The weight is ignored, whereas Forge orders generators by it.
     */
    public static void registerWorldGenerator(IWorldGenerator generator, int modGenerationWeight) { worldGenerators.add(generator); }

    /**
     * The xp is dropped, unlike Forge's furnace recipes.
     */
    public static void addSmelting(Block input, ItemStack output, float xp) { smelting.put(Item.func_150898_a(input), output); }

    /**
     * Keeps the output and raw params, ignores the group and builds no recipe.
     */
    public static void addShapedRecipe(ResourceLocation name, ResourceLocation group, ItemStack output, Object... params) {
        Object[] recipe = new Object[params.length + 1];
        recipe[0] = output;
        System.arraycopy(params, 0, recipe, 1, params.length);
        recipes.put(name, recipe);
    }
}
