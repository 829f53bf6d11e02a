/*
 * Client screen for a beamer tile. Four text fields start from the tile's stored teleport strings.
 * The button parses them, writes them back to the client tile and sends two packets to the server:
 * first the tile's full tag with its position and dimension, then the destination together with
 * the beamer's position. Typed keys go to the fields before the container's own handling, and
 * clicks reach the fields after it.
 */
package ru.pelbevia.stargatefighters.gui;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

import ru.pelbevia.stargatefighters.blocks.containers.ContainerBeamer;
import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityBeamer;
import ru.pelbevia.stargatefighters.main.packets.CPacketSyncTileEntity;
import ru.pelbevia.stargatefighters.main.packets.PacketBeamerTeleport;
import ru.pelbevia.stargatefighters.utils.handlers.PacketHandler;

/**
 * X, Y, Z and ID fields and a teleport button that saves the fields to the server tile, then asks it to teleport.
 */
public class GuiBeamer extends GuiContainer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("stargatefighters", "textures/gui/beamer.png");
    private final TileEntityBeamer tile;
    /**
     * Entries 0 to 3 hold X, Y, Z and ID, in the same order as the values read in func_73866_w_.
     */
    private final GuiTextField[] fields = new GuiTextField[4];

    public GuiBeamer(InventoryPlayer playerInv, TileEntityBeamer tile, EntityPlayer player) {
        super(new ContainerBeamer(playerInv, tile, player));
        this.tile = tile;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        String[] values = {this.tile.teleportX, this.tile.teleportY, this.tile.teleportZ, this.tile.teleportID};
        for (int i = 0; i < 4; i++) {
            // The fields sit 40 apart, at offsets 8, 48, 88 and 128 from field_147003_i, each 36
            // wide.
            this.fields[i] = new GuiTextField(i, this.field_146289_q, this.field_147003_i + 8 + i * 40, this.field_147009_r + 8, 36, 12);
            this.fields[i].func_146180_a(values[i]);
        }
        // This is the only button, so func_146284_a does not check which button was pressed.
        this.field_146292_n.add(new GuiButton(0, this.field_147003_i + 118, this.field_147009_r + 52, 50, 20, "Teleport"));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        int x, y, z, id;
        try {
            x = Integer.parseInt(this.fields[0].func_146179_b());
            y = Integer.parseInt(this.fields[1].func_146179_b());
            z = Integer.parseInt(this.fields[2].func_146179_b());
            id = Integer.parseInt(this.fields[3].func_146179_b());
        } catch (NumberFormatException e) {
            // If any field is not a whole int (empty, letters or out of int range), nothing is
            // saved or sent.
            return;
        }
        // Writes back the parsed form, so "007" is stored as "7".
        this.tile.teleportX = String.valueOf(x);
        this.tile.teleportY = String.valueOf(y);
        this.tile.teleportZ = String.valueOf(z);
        this.tile.teleportID = String.valueOf(id);
        // The tag goes out before the teleport packet and already carries the new field values.
        PacketHandler.INSTANCE.sendToServer(new CPacketSyncTileEntity(this.tile.func_189515_b(new NBTTagCompound()), this.tile.func_174877_v(), this.tile.func_145831_w().field_73011_w.getDimension(), true));
        PacketBeamerTeleport teleport = new PacketBeamerTeleport();
        // setDestAndID takes the ID first, then x, y and z, then the beamer's own position.
        teleport.setDestAndID(id, x, y, z, this.tile.func_174877_v());
        PacketHandler.INSTANCE.sendToServer(teleport);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        boolean typed = false;
        for (GuiTextField field : this.fields) {
            // The non-short-circuit |= gives the key to every field, not just the first one that
            // takes it.
            typed |= field.func_146201_a(typedChar, keyCode);
        }
        if (!typed) {
            // Only keys that no field used reach super.
            super.func_73869_a(typedChar, keyCode);
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        for (GuiTextField field : this.fields) {
            // super handles the click first, then every field sees it.
            field.func_146192_a(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        this.field_146297_k.field_71446_o.func_110577_a(TEXTURE);
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
        for (GuiTextField field : this.fields) {
            // The fields are drawn after the background texture, so they appear on top of it.
            field.func_146194_f();
        }
    }
}
