// Stand-in for Minecraft's BufferBuilder: takes vertex data; nothing is drawn here.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
    public void func_181668_a(int glMode, VertexFormat format) {
    }

    public void func_178981_a(int[] vertexData) {
    }
}
