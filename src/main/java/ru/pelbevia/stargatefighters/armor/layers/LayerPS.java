/*
 * Player render layer that draws the item form of ATLANTIS_CONSOLE with the FIXED camera
 * transform. The stack is offset by 0.25 up and 0.15 forward, rotated 180 degrees about the axis
 * (0, 0, 20) and scaled to 0.85. All of it runs between a matrix push and pop, so these transforms
 * do not carry into later layers.
 */
package ru.pelbevia.stargatefighters.armor.layers;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ru.pelbevia.stargatefighters.init.InitBlocks;

public class LayerPS implements LayerRenderer<EntityPlayer>
{

	@Override
	public void func_177141_a(EntityPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) 
	{
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b(0.0f, 0.25f, 0.15f);
		GlStateManager.func_179114_b(180.0f, 0.0f, 0.0f, 20.0f);
		GlStateManager.func_179152_a(0.85f, 0.85f, 0.85f);
		// When func_70093_af() is true (the same flag the console checks), the model tilts -30
		// degrees about x and shifts to follow the player's pose.
		if(player.func_70093_af())
		{
			GlStateManager.func_179114_b(-30.0f, 1.0f, 0.0f, 0.0f);
			GlStateManager.func_179109_b(0.0f, -0.155f, 0.04f);
		}
		// A new ItemStack is built on every frame that draws this layer.
		Minecraft.func_71410_x().func_175599_af().func_184392_a(new ItemStack(Item.func_150898_a(InitBlocks.ATLANTIS_CONSOLE)), player, ItemCameraTransforms.TransformType.FIXED, false);
		// This pop must pair with the push at the top, or the transforms leak into everything
		// rendered afterwards.
		GlStateManager.func_179121_F();
	}

	@Override
	public boolean func_177142_b() 
	{
		return false;
	}

}
