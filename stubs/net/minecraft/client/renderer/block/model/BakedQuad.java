// Stand-in for Minecraft's BakedQuad: one quad's vertex data.
package net.minecraft.client.renderer.block.model;

public class BakedQuad {
    private final int[] vertexData;

    public BakedQuad(int[] vertexData) { this.vertexData = vertexData; }

    public int[] func_178209_a() { return vertexData; }
}
