// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and its world generation name.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBeacon;
import net.minecraft.block.BlockHopper;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block field_150350_a = new Block(Material.field_151579_a).setRegistryName("minecraft:air");
    public static final Block field_150348_b = new Block(Material.field_151576_e).setRegistryName("minecraft:stone");
    /**
     * Grass and the snow layer get stone material here; the game gives them grass and snow
     * materials.
     */
    public static final Block field_150349_c = new Block(Material.field_151576_e).setRegistryName("minecraft:grass");
    public static final Block field_150431_aC = new Block(Material.field_151576_e).setRegistryName("minecraft:snow_layer");
    public static final Block field_150461_bJ = new BlockBeacon().setRegistryName("minecraft:beacon");
    public static final Block field_150438_bZ = new BlockHopper().setRegistryName("minecraft:hopper");
}
