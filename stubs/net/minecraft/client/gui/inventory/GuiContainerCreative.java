// Stand-in for Minecraft's GuiContainerCreative: the creative inventory screen (a GuiContainer, not a GuiInventory).
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class GuiContainerCreative extends GuiContainer {
    public GuiContainerCreative(EntityPlayer player) {
        super(new Container() {
            @Override
            public boolean func_75145_c(EntityPlayer p) { return true; }
        });
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
    }
}
