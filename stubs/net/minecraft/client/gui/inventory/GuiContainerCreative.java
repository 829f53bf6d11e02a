// Stand-in for Minecraft's GuiContainerCreative: the creative inventory screen.
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.player.EntityPlayer;

public class GuiContainerCreative extends GuiInventory {
    public GuiContainerCreative(EntityPlayer player) { super(player); }
}
