// Stand-in for Minecraft's GuiScreen: a screen with its buttons; drawing does nothing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiScreen extends Gui {
    public List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
    public int field_146294_l = 427, field_146295_m = 240;

    public void func_73866_w_() {
    }

    protected void func_146284_a(GuiButton button) throws java.io.IOException {
    }
}
