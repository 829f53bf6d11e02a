/*
 * Client screen for a shield generator tile with four buttons: switch, radius down, radius up and
 * apply. Switch and apply change the client tile, then send its whole tag, position and dimension
 * in a CPacketSyncTileEntity. The radius buttons only move shieldRadiusClient and set isGuiChange.
 * Nothing about the radius reaches the server until apply copies the preview into shieldRadius.
 */
package ru.pelbevia.stargatefighters.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

import ru.pelbevia.stargatefighters.blocks.containers.ContainerShieldGenerator;
import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityShieldGenerator;
import ru.pelbevia.stargatefighters.main.packets.CPacketSyncTileEntity;
import ru.pelbevia.stargatefighters.utils.handlers.PacketHandler;

/**
 * Switch, radius down and up (a preview until applied), apply. Each change sends the tile's whole tag to the server.
 */
public class GuiShieldGenerator extends GuiContainer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("stargatefighters", "textures/gui/shield_generator.png");
    private final TileEntityShieldGenerator tile;

    public GuiShieldGenerator(InventoryPlayer playerInv, TileEntityShieldGenerator tile, EntityPlayer player) {
        super(new ContainerShieldGenerator(playerInv, tile, player));
        this.tile = tile;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Each opening starts the preview from the saved radius, so any preview left unapplied
        // earlier is dropped.
        this.tile.shieldRadiusClient = this.tile.shieldRadius;
        this.field_146292_n.add(new GuiButton(0, this.field_147003_i + 8, this.field_147009_r + 8, 50, 20, "On/Off"));
        this.field_146292_n.add(new GuiButton(1, this.field_147003_i + 8, this.field_147009_r + 52, 20, 20, "-"));
        this.field_146292_n.add(new GuiButton(2, this.field_147003_i + 148, this.field_147009_r + 52, 20, 20, "+"));
        this.field_146292_n.add(new GuiButton(3, this.field_147003_i + 118, this.field_147009_r + 8, 50, 20, "Apply"));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        if (button.field_146127_k == 0) {
            this.tile.isActive = !this.tile.isActive;
            sync();
        } else if (button.field_146127_k == 3) {
            this.tile.shieldRadius = this.tile.shieldRadiusClient;
            // isGuiChange is cleared before the sync, so the tag that is sent already has the
            // cleared flag.
            this.tile.isGuiChange = false;
            sync();
        } else {
            // Radius steps by 10 between 10 and 200; RenderSGShield shows it until applied.
            float step = button.field_146127_k == 1 ? -10F : 10F;
            // Id 1 steps down and any other id that reaches this branch steps up. The result stays
            // within 10 to 200: 195 + 10 gives 200, and 15 - 10 gives 5, which is raised to 10.
            this.tile.shieldRadiusClient = Math.max(10F, Math.min(200F, this.tile.shieldRadiusClient + step));
            this.tile.isGuiChange = true;
        }
    }

    private void sync() {
        PacketHandler.INSTANCE.sendToServer(new CPacketSyncTileEntity(this.tile.func_189515_b(new NBTTagCompound()), this.tile.func_174877_v(), this.tile.func_145831_w().field_73011_w.getDimension(), true));
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        this.field_146297_k.field_71446_o.func_110577_a(TEXTURE);
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
    }
}
