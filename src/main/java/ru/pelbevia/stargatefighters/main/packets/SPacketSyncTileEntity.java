/*
 * Carries a tile entity's NBT tag and block position from server to client, where onMessage feeds
 * the tag to the tile found at that position. One class is both message and handler, so onMessage
 * reads the decoded message argument, not its own fields.
 */
package ru.pelbevia.stargatefighters.main.packets;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SPacketSyncTileEntity implements IMessage, IMessageHandler<SPacketSyncTileEntity, IMessage> {
    private NBTTagCompound syncTag;
    private BlockPos pos;

    /**
     * The no-argument constructor lets the network code create an empty message for fromBytes to
     * fill.
     */
    public SPacketSyncTileEntity(){}

    public SPacketSyncTileEntity(NBTTagCompound syncTag, BlockPos pos){
        this.syncTag = syncTag;
        this.pos = pos;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        try {
            // The tag is written before the position, so it is read first; if reading fails,
            // syncTag stays null and onMessage applies nothing.
            syncTag = new PacketBuffer(buf).func_150793_b();
        } catch (IOException e) {
            e.printStackTrace();
        }
        pos = BlockPos.func_177969_a(buf.readLong());
    }

    @Override
    public void toBytes(ByteBuf buf) {
        new PacketBuffer(buf).func_150786_a(syncTag);
        buf.writeLong(pos.func_177986_g());
    }

    //on client
    @Override
    public IMessage onMessage(SPacketSyncTileEntity message, MessageContext ctx) {
        Minecraft.func_71410_x().func_152344_a(() -> {
            // If the client world has no tile at that position, the update is dropped.
            final TileEntity tile = Minecraft.func_71410_x().field_71441_e.func_175625_s(message.pos);
            if(tile != null && message.syncTag != null) {
                tile.func_145839_a(message.syncTag);
            }
        });
        return null;
    }
}
