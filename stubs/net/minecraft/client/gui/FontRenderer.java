// Stand-in for Minecraft's FontRenderer: the font screens draw text with; nothing is drawn here.
package net.minecraft.client.gui;

public class FontRenderer {
}
