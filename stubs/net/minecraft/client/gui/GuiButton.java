// Stand-in for Minecraft's GuiButton: a button with an id and label.
package net.minecraft.client.gui;

public class GuiButton extends Gui {
    public int field_146127_k;
    public String field_146126_j;

    public GuiButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
        this.field_146127_k = buttonId;
        this.field_146126_j = buttonText;
    }
}
