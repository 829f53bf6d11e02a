// Stand-in for Forge's ModelLoader: the texture getter models are baked with.
package net.minecraftforge.client.model;

import java.util.function.Function;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;

public class ModelLoader {
    public static Function<ResourceLocation, TextureAtlasSprite> defaultTextureGetter() {
        return location -> new TextureAtlasSprite();
    }
}
