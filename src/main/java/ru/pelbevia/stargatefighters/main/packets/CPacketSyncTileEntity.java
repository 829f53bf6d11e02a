/*
 * Carries an NBT compound, a block position, a dimension and a flag from a client to the server,
 * where this same class also handles it. toBytes and fromBytes must keep one order: compound,
 * position as a long, dimension int, flag boolean. onMessage checks the sender against the target
 * world and distance, then schedules the update on the server. There the tile at the position
 * reads the compound and, when the flag is set, its rewritten state goes out to tracking clients
 * in an SPacketSyncTileEntity.
 */
package ru.pelbevia.stargatefighters.main.packets;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityShieldGenerator;
import ru.pelbevia.stargatefighters.utils.handlers.PacketHandler;

/**
 * Serves as both the message and its handler; onMessage reads only the message argument, never
 * this instance's fields.
 */
public class CPacketSyncTileEntity implements IMessage, IMessageHandler<CPacketSyncTileEntity, IMessage> {
    private NBTTagCompound syncTag;
    private BlockPos pos;
    private int dimension;
    /**
     * When true, the server echoes the tile's resulting state to other clients after applying the
     * update.
     */
    private boolean syncForAll = false;

    /**
     * No-argument constructor; fromBytes fills the fields afterwards.
     */
    public CPacketSyncTileEntity(){}

    public CPacketSyncTileEntity(NBTTagCompound syncTag, BlockPos pos, int dimension, boolean syncForAll){
        this.syncTag = syncTag;
        this.pos = pos;
        this.dimension = dimension;
        this.syncForAll = syncForAll;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        try {
            // If reading the compound fails, syncTag stays null and onMessage then ignores the
            // message because of its null check.
            syncTag = new PacketBuffer(buf).func_150793_b();
        } catch (IOException e) {
            e.printStackTrace();
        }
        pos = BlockPos.func_177969_a(buf.readLong());
        dimension = buf.readInt();
        syncForAll = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        new PacketBuffer(buf).func_150786_a(syncTag);
        buf.writeLong(pos.func_177986_g());
        buf.writeInt(dimension);
        buf.writeBoolean(syncForAll);
    }

    @Override
    public IMessage onMessage(CPacketSyncTileEntity message, MessageContext ctx) {
        // The world and sender are resolved and checked on the thread that called onMessage; only
        // the tile changes below are scheduled on the server.
        final World world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(message.dimension);
        final NBTTagCompound syncTag = message.syncTag;
        final EntityPlayerMP sender = ctx.getServerHandler().field_147369_b;
        // Only a player in that world and within 8 blocks of the block, as its screen allows, may change it.
        if(syncTag != null && sender.field_70170_p == world && sender.func_180425_c().func_185332_f(message.pos.func_177958_n(), message.pos.func_177956_o(), message.pos.func_177952_p()) <= 8){
            FMLCommonHandler.instance().getMinecraftServerInstance().func_152344_a(() -> {
                final TileEntity tile = world.func_175625_s(message.pos);
                if(tile != null) {
                    // This runs before the tile reads the compound, so shield.isActive still holds
                    // the old value. The advancement is granted only on an off-to-on change:
                    // isActive false, the tag setting it true, and more than 1 energy stored.
                    if(syncTag.func_74764_b("isActive") && tile instanceof TileEntityShieldGenerator){
                        TileEntityShieldGenerator shield = (TileEntityShieldGenerator) tile;
                        if (!shield.isActive && syncTag.func_74767_n("isActive") && shield.stored.getEnergyStored() > 1) {
                            AdvancementManager manager = sender.field_70170_p.func_73046_m().func_191949_aK();
                            Advancement advancement = manager.func_192778_a(new ResourceLocation("stargatefighters", "activate_shield"));
                            sender.func_192039_O().func_192750_a(advancement, "impossible");
                        }
                    }
                    // The tile reads the whole client compound, not just the isActive key.
                    tile.func_145839_a(message.syncTag);
                    if (message.syncForAll) {
                        // The compound sent on is written fresh from the tile after the read, so
                        // other clients get the server's resulting state rather than the sender's
                        // raw tag.
                        PacketHandler.INSTANCE.sendToAllTracking(new SPacketSyncTileEntity(tile.func_189515_b(new NBTTagCompound()), message.pos), new NetworkRegistry.TargetPoint(world.field_73011_w.getDimension(), message.pos.func_177958_n(), message.pos.func_177956_o(), message.pos.func_177952_p(), 512));
                    }
                }
            });
        }
        return null;
    }
}
