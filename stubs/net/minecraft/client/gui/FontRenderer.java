// Stand-in for Minecraft's FontRenderer: draws text; nothing is drawn here.
package net.minecraft.client.gui;

public class FontRenderer {
    public int func_78276_b(String text, int x, int y, int color) { return x; }
}
