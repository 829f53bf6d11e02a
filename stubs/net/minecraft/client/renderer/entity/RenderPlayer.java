// Stand-in for Minecraft's RenderPlayer: a player renderer and its layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.player.EntityPlayer;

public class RenderPlayer {
    public final List<LayerRenderer<EntityPlayer>> field_177097_h = new ArrayList<LayerRenderer<EntityPlayer>>();

    public boolean func_177094_a(LayerRenderer<EntityPlayer> layer) { return field_177097_h.add(layer); }
}
