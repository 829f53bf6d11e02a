// Stand-in for Minecraft's GuiContainer: a screen over a container, with the slot under the mouse.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public abstract class GuiContainer extends GuiScreen {
    public final Container field_147002_h;
    public Slot hoveredSlot;

    public GuiContainer(Container container) { this.field_147002_h = container; }

    public Slot getSlotUnderMouse() { return hoveredSlot; }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);
}
