/*
 * Keeps a static client-side registry of shield generator tile entities and draws each one's
 * shield as a textured sphere at its block. Other code adds, removes or clears entries.
 * renderShield loads the sphere model and 101 stage texture names on first use and prunes
 * generators whose tile entity is gone. It then fades each shield's shieldStage alpha by 0.01 per
 * frame and draws the sphere twice, mirrored for the inside and normal for the outside. If the
 * list changes during iteration, the ConcurrentModificationException silently ends that frame's
 * drawing.
 */
package ru.pelbevia.stargatefighters.blocks.tileentity.render;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

import org.lwjgl.opengl.GL11;

import ru.d33.graphics.model.AdvancedModelLoader;
import ru.d33.graphics.model.IModelCustom;
import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityShieldGenerator;
import ru.pelbevia.stargatefighters.main.proxy.ClientProxy;
import ru.pelbevia.stargatefighters.utils.handlers.RenderHandler;

public class RenderSGShield {
	private static IModelCustom sphere;
	private static IBakedModel bakedSphere;
	private static ResourceLocation texture = new ResourceLocation("stargatefighters",
			"textures/blocks/shield.png");
	/**
	 * Shared static state; addShield does not check for duplicates, and removeShield drops only
	 * the first matching entry.
	 */
	private static ArrayList<TileEntityShieldGenerator> shields = new ArrayList<TileEntityShieldGenerator>();
	private static ArrayList<ResourceLocation> textureList = new ArrayList<ResourceLocation>();
	public static BlockPos testPos = new BlockPos(100,100,100);
	public static void clearShieldsList() {
		shields.clear();
	}

	public static void addShield(TileEntityShieldGenerator tile) {
		shields.add(tile);
	}

	public static void removeShield(TileEntityShieldGenerator tile) {
		shields.remove(tile);
	}

	/**
	 * Membership uses the tile entity's equals method.
	 */
	public static boolean containsShield(TileEntityShieldGenerator tile) {
		if (shields.contains(tile)) {
			return true;
		}
		return false;
	}

	// Drops shields whose tile entity no longer exists in the world
	public static void pingShields() {
		// Each entry is checked against its own world at its own position.
		shields.removeIf(shield -> shield.func_145831_w().func_175625_s(shield.func_174877_v()) == null);
	}

	/**
	 * Stages 0 and 1 both map to index 0, and stage n maps to n-1, so valid stages are 0 to 101;
	 * anything else throws IndexOutOfBoundsException.
	 */
	private static ResourceLocation getTextureFromStage(int stage) {
		if (stage == 0) {
			return textureList.get(stage);
		} else {
			return textureList.get(stage - 1);
		}
	}

	private static void updateModels() {
		try {
			// Filled once with shield_0 to shield_100, 101 entries in all.
			if (textureList.isEmpty()) {
				for(int i = 0;i<101;i++) {
					textureList.add(new ResourceLocation("stargatefighters","textures/blocks/shield/shield_"+i+".png"));
				}
			}
			
			// The same OBJ file is loaded twice, as a baked model and as a custom model. Any
			// failure is rethrown unchecked and leaves sphere null, so the next render tries
			// again.
			bakedSphere = ClientProxy.modelFromOBJ(
					new ResourceLocation("stargatefighters","models/block/shield.obj"));
			sphere = AdvancedModelLoader.loadModel(
					new ResourceLocation("stargatefighters","models/block/shield.obj"));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Builds one batch of quads in the block vertex format from the model's general quads (null
	 * state, null side) and draws it. The caller must have bound a texture.
	 */
	public static void drawBakedModel(IBakedModel model) {
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_176599_b);
		for (BakedQuad bakedquad : model.func_188616_a(null, null, 0)) {
			buffer.func_178981_a(bakedquad.func_178209_a());
		}
		tessellator.func_78381_a();

	}

	public static void renderShield(EntityPlayer player, float partialTicks) {
		if (sphere == null) {
			updateModels();
		}
		if (!shields.isEmpty()) {
			// Catches only concurrent modification, so other exceptions from drawing still
			// propagate.
			try {
				pingShields();
				for (TileEntityShieldGenerator shield : shields) {
					// Only shields whose own world is client-side are drawn.
					if (shield.func_145831_w().field_72995_K) {
						int x = shield.func_174877_v().func_177958_n();
						int y = shield.func_174877_v().func_177956_o();
						int z = shield.func_174877_v().func_177952_p();
						if (!Minecraft.func_71410_x().func_147113_T()) {
							// From 0, an active shield reaches full opacity after about 100
							// unpaused frames; an inactive one fades down until it is no more than
							// 0.01.
							if (shield.shieldStage < 1.0f && shield.isActive) {
								shield.shieldStage += 0.01F;
							}
							if (shield.shieldStage > 0.01f && !shield.isActive) {
								shield.shieldStage -= 0.01F;
							}
						}
						Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
						// Inner side of the sphere (negative scale)
						GL11.glPushMatrix();
						// Block coordinates are applied after RenderHandler.translateToZeroCoord
						// is given the partial tick.
						RenderHandler.translateToZeroCoord(partialTicks);
						GL11.glTranslatef(x, y, z);
						GL11.glEnable(GL11.GL_BLEND);
						GL11.glColor4f(1f, 1f, 1f, shield.shieldStage);
						if (shield.shieldRadiusClient != shield.shieldRadius && shield.isGuiChange) {
							// The scale is radius/100, so a radius of 100 draws the model at its
							// own size. The negative factor mirrors the sphere so the inner faces
							// are drawn.
							GL11.glScalef(-shield.shieldRadiusClient / 100,
									-shield.shieldRadiusClient / 100,
									-shield.shieldRadiusClient / 100);
							GL11.glColor4f(0f, 255f, 0f, shield.shieldStage);
						} else {
							GL11.glScalef(-shield.shieldRadius / 100,
									-shield.shieldRadius / 100,
									-shield.shieldRadius / 100);
						}
						// Fragments with alpha at or below 0.1 are discarded, so a shieldStage
						// that low hides the sphere entirely.
						GL11.glAlphaFunc(GL11.GL_GREATER, 0.1f);
						GL11.glPushMatrix();
						sphere.renderAll();
						GL11.glPopMatrix();
						GL11.glPopMatrix();

						// Outer side of the sphere
						GL11.glPushMatrix();
						RenderHandler.translateToZeroCoord(partialTicks);
						GL11.glTranslatef(x, y, z);
						GL11.glEnable(GL11.GL_BLEND);
						GL11.glColor4f(1f, 1f, 1f, shield.shieldStage);
						// While a GUI edit is pending, this pass also previews shieldRadiusClient in
						// green.
						if (shield.shieldRadiusClient != shield.shieldRadius && shield.isGuiChange) {
							GL11.glScalef(shield.shieldRadiusClient / 100,
									shield.shieldRadiusClient / 100,
									shield.shieldRadiusClient / 100);
							GL11.glColor4f(0f, 255f, 0f, shield.shieldStage);
						} else {
							GL11.glScalef(shield.shieldRadius / 100,
									shield.shieldRadius / 100,
									shield.shieldRadius / 100);
						}
						GL11.glAlphaFunc(GL11.GL_GREATER, 0.1f);
						GL11.glPushMatrix();
						sphere.renderAll();
						GL11.glPopMatrix();
						GL11.glPopMatrix();
					}
				}
			} catch (ConcurrentModificationException e) {
			}
		}

	}
}
