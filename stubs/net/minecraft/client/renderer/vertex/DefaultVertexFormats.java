// Stand-in for Minecraft's DefaultVertexFormats: the item vertex format.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat field_176599_b = new VertexFormat();
}
