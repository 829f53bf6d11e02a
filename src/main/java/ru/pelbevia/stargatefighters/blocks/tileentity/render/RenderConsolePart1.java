/*
 * Draws the Atlantis console's button and light models for a console part block, using the glow
 * timer of the console tile one block to the west as lightmap brightness. The first render calls
 * init, which loads the fifteen button models once. Every later frame draws those buttons with the
 * crystals texture, then the light model with the lights texture, all shifted one block west so
 * they sit on the main console.
 */
package ru.pelbevia.stargatefighters.blocks.tileentity.render;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

import org.lwjgl.opengl.GL11;

import ru.d33.graphics.model.AdvancedModelLoader;
import ru.d33.graphics.model.IModelCustom;
import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityConsole;
import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityConsolePart1;

public class RenderConsolePart1 extends TileEntitySpecialRenderer<TileEntityConsolePart1> {
	/**
	 * Bound before every model, including the last pass, where textureEnabled is bound over it.
	 */
	ResourceLocation texture = new ResourceLocation("stargatefighters:textures/blocks/console_atlantis/crystals.png");
	ResourceLocation textureEnabled = new ResourceLocation("stargatefighters:textures/blocks/console_atlantis/lights.png");
	IModelCustom light = AdvancedModelLoader.loadModel(new ResourceLocation("stargatefighters","models/block/atlantis_console/light_elements.obj"));
	List<IModelCustom> models = new ArrayList<IModelCustom>();
	/**
	 * Guards init so the button models are loaded once per renderer instance rather than every
	 * frame.
	 */
	public boolean isInit = false;
	public EnumFacing getRotation(TileEntityConsole te) {
		return EnumFacing.EAST;
	}
	/**
	 * Maps a horizontal facing to a yaw in degrees, for example EAST gives -90; UP, DOWN and null
	 * fall through to 0.
	 */
	public float getYaw(EnumFacing direction) {
		if(direction == EnumFacing.NORTH) {
			return 0.0f;
		}
		if(direction == EnumFacing.EAST) {
			return -90f;
		}
		if(direction == EnumFacing.SOUTH) {
			return 180;
		}
		if(direction == EnumFacing.WEST) {
			return 90;
		}
		return 0.0f;
	}
	/**
	 * Shifts by one block on the named axes for WEST, SOUTH and EAST; NORTH and any other value
	 * leave the matrix unchanged.
	 */
	public void setTranslate(EnumFacing face) {
		if(face == EnumFacing.WEST) {
			GL11.glTranslatef(-1.0f,0f,0f);
		}
		if(face == EnumFacing.SOUTH) {
			GL11.glTranslatef(-1.0f,0f,-1.0f);
		}
		if(face == EnumFacing.EAST) {
			GL11.glTranslatef(0f,0f,-1f);
		}
	}
	@Override
	public void func_192841_a(TileEntityConsolePart1 part, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
		// The main console tile sits one block west of this part
		TileEntityConsole console = (TileEntityConsole) Minecraft.func_71410_x().field_71441_e.func_175625_s(new BlockPos(part.func_174877_v().func_177958_n()-1, part.func_174877_v().func_177956_o(),part.func_174877_v().func_177952_p()));
		// init ignores its argument, so it runs even when the console lookup returned null.
		if (!this.isInit) {
			init(console);
		}
		if(!models.isEmpty()) {
			// Passes 1 to 15 draw the fifteen button models with the crystals texture. Pass 16
			// equals models.size()+1, so it binds the lights texture and draws the light model
			// instead.
			if(console != null) {
				// Buttons first, then the light elements after the last button
				for (int i = 1; i <17; i++) {
					func_147499_a(this.texture);
					if(i == models.size()+1) {
						func_147499_a(this.textureEnabled);
					}

					// Uses console.glowTimer for both lightmap coordinates, so the console's timer
					// drives how bright the buttons and lights appear.
					OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, console.glowTimer, console.glowTimer);
					GL11.glPushMatrix();

					// The x-1 offset draws at the console block one step west, matching the
					// position used for the lookup above.
					GL11.glTranslated(x-1, y, z);
					GL11.glScalef(1,1,1);
					GL11.glPushMatrix();
					if(i != models.size()+1) {
					models.get(i-1).renderAll();
					}else {
						light.renderAll();
					}
					GL11.glPopMatrix();
					GL11.glPopMatrix();
				}
			}
		}
		super.func_192841_a(part, x, y, z, partialTicks, destroyStage, alpha);
	}
	/**
	 * Loads button1 to button15 into models in order, so index i-1 holds button i.
	 */
	public void init(TileEntityConsole te) {
		// Flagged before loading, so a failing load is not retried on the next frame.
		this.isInit = true;
		// g runs from 1 to 15, giving exactly the fifteen entries the render loop expects before
		// its light pass at i = 16.
		for (int g = 1;g<16;g++) {
			models.add(AdvancedModelLoader.loadModel(new ResourceLocation("stargatefighters","models/block/atlantis_console/buttons/button"+g+".obj")));
		}
	}
}
