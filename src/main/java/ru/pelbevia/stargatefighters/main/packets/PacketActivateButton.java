/*
 * Sent with a console position and a button number and handled on the server, where the console
 * gets a fresh button string with only that button marked. setDestAndID fills the four fields on
 * the sending side, and fromBytes reads them back in the order toBytes writes them: ID, x, y, z.
 * The handler queues its work on the world thread, checks the player's distance, updates the
 * console's btnList field and tile data, and plays the button sound at the console.
 */
package ru.pelbevia.stargatefighters.main.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityConsole;
import ru.pelbevia.stargatefighters.main.Main;
import ru.pelbevia.stargatefighters.utils.handlers.SoundHandler;

public class PacketActivateButton implements IMessage {
    public int buttonX, buttonY, buttonZ, buttonID;

    @Override
    public void fromBytes(ByteBuf buf) {
        buttonID = buf.readInt();
        buttonX = buf.readInt();
        buttonY = buf.readInt();
        buttonZ = buf.readInt();
    }

    /**
     * Sets all four fields in one call, ID first as on the wire.
     */
    public void setDestAndID(int id, int x, int y, int z) {
        buttonID = id;
        buttonX = x;
        buttonY = y;
        buttonZ = z;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(buttonID);
        buf.writeInt(buttonX);
        buf.writeInt(buttonY);
        buf.writeInt(buttonZ);
    }

    //on server
    public static class Handler implements IMessageHandler<PacketActivateButton, IMessage> {
        @Override
        public IMessage onMessage(final PacketActivateButton message, MessageContext ctx) {
            FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> handle(message, ctx));
            return null;
        }

        private void handle(PacketActivateButton message, MessageContext ctx) {
            EntityPlayerMP playerEntity = ctx.getServerHandler().field_147369_b;
            World world = playerEntity.func_130014_f_();
            //CHECK IF PLAYER STANDING NEAR CONSOLE ( range = 5 )
            if (playerEntity.func_180425_c().func_185332_f(message.buttonX, message.buttonY, message.buttonZ) < 5) {
                int bX = message.buttonX;
                int bY = message.buttonY;
                int bZ = message.buttonZ;
                int bID = message.buttonID;
                //GAIN ACCESS TO THIS BASTARD
                TileEntityConsole console = (TileEntityConsole) world.func_175625_s(new BlockPos(bX, bY, bZ));
                // Fifteen zeros, one per button; bID must be 1 to 15, since setCharAt throws for
                // any other index. For example, bID 3 gives "001000000000000". Building the string
                // fresh each time clears whichever button was set before.
                StringBuilder strBuilder = new StringBuilder("000000000000000");
                strBuilder.setCharAt(bID - 1, '1');
                console.btnList = strBuilder.toString();
                // The same string goes to both the field and the tile's data under the key
                // btnList.
                console.getTileData().func_74778_a("btnList", strBuilder.toString());
                //PLAY BASIC CONSOLE SOUND
                Main.proxy.playSoundOnPosition(SoundHandler.BUTTON_CONSOLE, SoundCategory.BLOCKS, bX + 0.5D, bY, bZ + 0.5D, 50.0F, 1F, 10);
            }
        }
    }
}
