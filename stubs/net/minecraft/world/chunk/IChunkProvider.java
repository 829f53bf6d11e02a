// Stand-in for Minecraft's IChunkProvider: a world's chunk source.
package net.minecraft.world.chunk;

public interface IChunkProvider {
}
