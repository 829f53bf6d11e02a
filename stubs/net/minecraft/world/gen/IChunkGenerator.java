// Stand-in for Minecraft's IChunkGenerator: a world's terrain generator.
package net.minecraft.world.gen;

public interface IChunkGenerator {
}
