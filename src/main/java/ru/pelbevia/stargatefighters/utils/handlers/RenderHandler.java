/*
 * Shifts rendering by the negated, interpolated position of the client's player so that world
 * coordinates can be drawn directly.
 */
package ru.pelbevia.stargatefighters.utils.handlers;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

public class RenderHandler {
    public static void translateToZeroCoord(float partialTicks) {
        Entity player = Minecraft.func_71410_x().field_71439_g;
        // Each axis blends the earlier field with the current one. A value of 10 before and 12
        // now, at partialTicks 0.25, gives 10.5.
        double x = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * partialTicks;
        double y = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * partialTicks;
        double z = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * partialTicks;

        GlStateManager.func_179137_b(-x, -y, -z);
    }
}
