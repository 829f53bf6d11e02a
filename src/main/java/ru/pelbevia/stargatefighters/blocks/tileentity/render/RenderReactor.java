/*
 * Draws the naquadah reactor's light model, turned and offset to match the block's facing, with a
 * lightmap brightness that drifts between about 233 and 250. init loads the texture and model on
 * the first render. Each render then reads the facing from the block state and moves
 * te.reactorLight 0.1 toward its target unless the game is paused. It then draws every loaded
 * model with that brightness.
 */
package ru.pelbevia.stargatefighters.blocks.tileentity.render;

import java.util.ArrayList;

import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.d33.graphics.model.AdvancedModelLoader;
import ru.d33.graphics.model.IModelCustom;
import ru.pelbevia.stargatefighters.blocks.NaquadahReactor;
import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityReactor;

public class RenderReactor extends TileEntitySpecialRenderer<TileEntityReactor> {
ResourceLocation texture;
IModelCustom model;
private ArrayList<IModelCustom> models = new ArrayList<IModelCustom>(); 
private boolean isInit = false;
/**
 * Reads the facing property from the block's current state; the cast requires the tile's block to
 * be a NaquadahReactor.
 */
public EnumFacing getRotation(TileEntityReactor te) {
	PropertyDirection facing = ((NaquadahReactor) te.func_145838_q()).getFacing();
	return te.func_145831_w().func_180495_p(te.func_174877_v()).func_177229_b(facing);
}
public float light = 250;
public void rotate(EnumFacing facing) {
	// glRotatef normalises the axis (0, 0.1, 0) to the Y axis, so EAST and WEST turn the model 90
	// degrees; NORTH and SOUTH need no turn.
	if (facing == EnumFacing.EAST || facing == EnumFacing.WEST) {
		GL11.glRotatef(90f, 0f, 0.1f, 0f);
	}
}
public void translate(EnumFacing facing, double x, double y,
		double z, TileEntityReactor te) {
	// Each facing has its own small offset from the render position, for example EAST moves 0.17
	// west and about one block south.
	if (facing == EnumFacing.NORTH) {
		GL11.glTranslated(x, y, z);
	}
	if (facing == EnumFacing.EAST) {
		GL11.glTranslated(x - 0.17, y, z + 1.0069915);
	}
	if (facing == EnumFacing.WEST) {
		GL11.glTranslated(x, y, z + 0.9999907);
	}
	if (facing == EnumFacing.SOUTH) {
		GL11.glTranslated(x - 0.007f, y, z - 0.17);
	}
}
@Override
public void func_192841_a(TileEntityReactor te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
	if (!isInit) {
		init();
	}

	if (!models.isEmpty()) {
		for (int i = 0; i < models.size(); i++) {
			this.func_147499_a(texture);
			// Fade the lightmap value towards its active/inactive target while the game is not paused
			if (te.reactorLight > 233f &&  te.isActive && !Minecraft.func_71410_x().func_147113_T()) {te.reactorLight -=0.1f;}
			if (te.reactorLight < 250f && !te.isActive && !Minecraft.func_71410_x().func_147113_T()) {te.reactorLight +=0.1f;}

			// The same value feeds both lightmap coordinates, so a lower reactorLight draws the
			// lights dimmer.
			OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, te.reactorLight, te.reactorLight);
			GL11.glPushMatrix();
			this.translate(this.getRotation(te), x, y, z, te);
			this.rotate(this.getRotation(te));
			GL11.glScalef(1, 1, 1);
			GL11.glPushMatrix();
			models.get(i).renderAll();
			GL11.glPopMatrix();
			GL11.glPopMatrix();
		}
	}
	super.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);
}
public void init() {
	// Flagged first so init runs only once, even if a load fails.
	isInit = true;
	this.texture = new ResourceLocation("stargatefighters","textures/blocks/reactor-skin-off_light.png");
	this.models.add(AdvancedModelLoader.loadModel(new ResourceLocation("stargatefighters","models/block/naquadah_reactor_lights.obj")));
}
}
