/*
 * World generator that, for each chunk generated in dimension 0, places naquadah and neutronium
 * ore veins at random spots in that chunk. generate picks the ore, vein size, vein count and
 * height range for each kind; generateOre turns these into random positions and runs a
 * WorldGenMinable at each one.
 */
package ru.pelbevia.stargatefighters.gen;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.feature.WorldGenMinable;
import net.minecraftforge.fml.common.IWorldGenerator;

import ru.pelbevia.stargatefighters.init.InitBlocks;

public class OreGen implements IWorldGenerator {

    @Override
    public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
        // Overworld only.
        if (world.field_73011_w.getDimension() == 0) {
            // Naquadah: four veins of size 6, each starting at y 5 to 44, since nextInt(40) gives
            // 0 to 39.
            generateOre(InitBlocks.NAQUADAH_ORE, world, random, chunkX, chunkZ, 6, 4, 40);
            // Neutronium: two veins of size 4, each starting at y 5 to 24.
            generateOre(InitBlocks.NEUTRONIUM_ORE, world, random, chunkX, chunkZ, 4, 2, 20);
        }
    }

    /**
     * Places the given number of veins in stone, between y 5 and 5 + maxHeight.
     */
    private void generateOre(Block ore, World world, Random random, int chunkX, int chunkZ, int veinSize, int veins, int maxHeight) {
        for (int i = 0; i < veins; i++) {
            // x and z stay inside the chunk, at chunkX * 16 plus 0 to 15. maxHeight must be
            // positive, or nextInt throws.
            BlockPos pos = new BlockPos(chunkX * 16 + random.nextInt(16), 5 + random.nextInt(maxHeight), chunkZ * 16 + random.nextInt(16));
            new WorldGenMinable(ore.func_176223_P(), veinSize).func_180709_b(world, random, pos);
        }
    }
}
