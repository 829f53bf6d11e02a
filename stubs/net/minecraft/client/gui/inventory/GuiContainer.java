// Stand-in for Minecraft's GuiContainer: a screen over a container, centred, with the slot under the mouse.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public abstract class GuiContainer extends GuiScreen {
    public final Container field_147002_h;
    public Slot hoveredSlot;
    protected int field_146999_f = 176, field_147000_g = 166;
    protected int field_147003_i, field_147009_r;

    public GuiContainer(Container container) { this.field_147002_h = container; }

    @Override
    public void func_73866_w_() {
        this.field_147003_i = (field_146294_l - field_146999_f) / 2;
        this.field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    /**
     * Returns only what was assigned to hoveredSlot, while Minecraft sets that slot itself while
     * drawing the screen.
     */
    public Slot getSlotUnderMouse() { return hoveredSlot; }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);
}
