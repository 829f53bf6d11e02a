// Stand-in for Forge's OBJLoader: reads an OBJ file from assets/<domain>/<path> on the class path (throws when it is
// missing); the model bakes to one quad per face line ("f ..."), with no texture data.
package net.minecraftforge.client.model.obj;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModel;

public class OBJLoader {
    public static final OBJLoader INSTANCE = new OBJLoader();

    public IModel loadModel(ResourceLocation location) throws Exception {
        String file = "assets/" + location.getNamespace() + "/" + location.getPath();
        InputStream in = OBJLoader.class.getClassLoader().getResourceAsStream(file);
        if (in == null) {
            throw new FileNotFoundException(file);
        }
        final List<BakedQuad> quads = new ArrayList<BakedQuad>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("f ")) {
                    // Each face line becomes a quad with blank vertex data, whereas Forge's loader
                    // fills positions, normals and UVs from the file.
                    quads.add(new BakedQuad(new int[28]));
                }
            }
        }
        return new IModel() {
            @Override
            public net.minecraftforge.common.model.IModelState getDefaultState() { return null; }

            @Override
            public net.minecraft.client.renderer.block.model.IBakedModel bake(net.minecraftforge.common.model.IModelState state, net.minecraft.client.renderer.vertex.VertexFormat format, java.util.function.Function<ResourceLocation, net.minecraft.client.renderer.texture.TextureAtlasSprite> getter) {
                // Ignores the state, format and texture getter and gives the same quads whatever
                // is asked, where Forge bakes transforms and textures in.
                return (blockState, side, rand) -> quads;
            }
        };
    }
}
