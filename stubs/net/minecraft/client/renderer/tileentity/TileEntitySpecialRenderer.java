// Stand-in for Minecraft's TileEntitySpecialRenderer: draws a tile entity; keeps the last bound texture, draws nothing.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public class TileEntitySpecialRenderer<T extends TileEntity> {
    public ResourceLocation boundTexture;

    public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
    }

    protected void func_147499_a(ResourceLocation location) { this.boundTexture = location; }
}
