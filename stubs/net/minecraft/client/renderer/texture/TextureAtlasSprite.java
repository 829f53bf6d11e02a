// Stand-in for Minecraft's TextureAtlasSprite: a texture in the block atlas.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
}
