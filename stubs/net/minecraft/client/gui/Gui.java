// Stand-in for Minecraft's Gui: drawing helpers; nothing is drawn here, the colours of filled rectangles are kept.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class Gui {
    public static final List<Integer> filledColors = new ArrayList<Integer>();

    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        filledColors.add(color);
    }

    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
    }
}
