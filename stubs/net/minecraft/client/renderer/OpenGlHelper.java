// Stand-in for Minecraft's OpenGlHelper: the lightmap texture unit; nothing is drawn here.
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static int field_77476_b = 1;

    public static void func_77475_a(int target, float x, float y) {
    }
}
