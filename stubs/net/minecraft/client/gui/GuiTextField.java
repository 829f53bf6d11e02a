// Stand-in for Minecraft's GuiTextField: an editable line of text that takes keys while focused; draws nothing.
package net.minecraft.client.gui;

public class GuiTextField extends Gui {
    private final int x, y, width, height;
    private String text = "";
    private boolean focused;

    public GuiTextField(int componentId, FontRenderer fontRenderer, int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void func_146180_a(String text) { this.text = text; }

    public String func_146179_b() { return text; }

    /**
     * Appends or deletes only at the end, without Minecraft's cursor or its default 32-character
     * limit.
     */
    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!focused) {
            return false;
        }
        if (keyCode == 14) {
            text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
        } else if (!Character.isISOControl(typedChar)) {
            text += typedChar;
        }
        return true;
    }

    public boolean func_146192_a(int mouseX, int mouseY, int mouseButton) {
        focused = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        return focused;
    }

    public void func_146194_f() {
    }
}
