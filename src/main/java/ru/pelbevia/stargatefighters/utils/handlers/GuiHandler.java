/*
 * Forge GUI handler that pairs each GUI id with a server-side container and a client-side screen
 * for the tile at the given coordinates. Both methods test the id and the tile type together and
 * return null for anything else, which opens nothing. The two methods must stay in step: each id
 * that yields a container on the server needs its matching screen on the client, built from the
 * same player inventory, tile and player.
 */
package ru.pelbevia.stargatefighters.utils.handlers;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

import ru.pelbevia.stargatefighters.blocks.containers.ContainerBeamer;
import ru.pelbevia.stargatefighters.blocks.containers.ContainerShieldGenerator;
import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityBeamer;
import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityShieldGenerator;
import ru.pelbevia.stargatefighters.gui.GuiBeamer;
import ru.pelbevia.stargatefighters.gui.GuiShieldGenerator;
import ru.pelbevia.stargatefighters.main.Reference;

public class GuiHandler implements IGuiHandler {

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
        // The instanceof test also covers a missing tile, since null is never an instance.
        if (id == Reference.GUI_SHIELD_GENERATOR && tile instanceof TileEntityShieldGenerator) {
            return new ContainerShieldGenerator(player.field_71071_by, (TileEntityShieldGenerator) tile, player);
        }
        if (id == Reference.GUI_BEAMER && tile instanceof TileEntityBeamer) {
            return new ContainerBeamer(player.field_71071_by, (TileEntityBeamer) tile, player);
        }
        return null;
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
        if (id == Reference.GUI_SHIELD_GENERATOR && tile instanceof TileEntityShieldGenerator) {
            return new GuiShieldGenerator(player.field_71071_by, (TileEntityShieldGenerator) tile, player);
        }
        if (id == Reference.GUI_BEAMER && tile instanceof TileEntityBeamer) {
            return new GuiBeamer(player.field_71071_by, (TileEntityBeamer) tile, player);
        }
        return null;
    }
}
