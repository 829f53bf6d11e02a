/*
 * Sent to a client with the centre of a shield generator; on the client world thread it pushes the
 * local player relative to that shield. The push depends on the player's block height compared
 * with the centre height plus or minus 0.6 times the generator's shieldRadius. At or below the
 * upper bound the player is pushed sideways away from the centre, above it upward, and at or below
 * the lower bound also downward.
 */
package ru.pelbevia.stargatefighters.main.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityShieldGenerator;

public class PacketKnock implements IMessage {

    public BlockPos centerPos;

    @Override
    public void fromBytes(ByteBuf buf) {
        this.centerPos = BlockPos.func_177969_a(buf.readLong());
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeLong(centerPos.func_177986_g());
    }

    public PacketKnock(){

    }

    public PacketKnock(BlockPos cPos){
        this.centerPos = cPos;
    }

    //on client
    public static class Handler implements IMessageHandler<PacketKnock, IMessage> {
        @Override
        public IMessage onMessage(PacketKnock message, MessageContext ctx) {
            FMLClientHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> handle(message, ctx));
            return null;
        }

        @SideOnly(Side.CLIENT)
        private void handle(PacketKnock message, MessageContext ctx) {
            final EntityPlayer target = Minecraft.func_71410_x().field_71439_g;
            // Looks the tile up in the client's own world; any non-null tile found is cast to
            // TileEntityShieldGenerator.
            TileEntity tile = Minecraft.func_71410_x().field_71441_e.func_175625_s(message.centerPos);
            if(tile != null){
                TileEntityShieldGenerator shield = (TileEntityShieldGenerator)tile;
                // Worked example: centre y 64 and shieldRadius 10 give bounds 70 and 58. A player
                // at 64 gets only the sideways push, one at 75 only the upward one, and one at 55
                // both the sideways and the downward one.
                if(target.func_180425_c().func_177956_o() <= message.centerPos.func_177956_o()+0.6*shield.shieldRadius)
                {
                    // The sign picks the side: a player with larger x than the centre gets +2,
                    // otherwise -2, including exactly on the centre; the same rule applies to z.
                    int offsetX = (target.field_70165_t > message.centerPos.func_177958_n()) ? 2 : -2;
                    int offsetZ = (target.field_70161_v > message.centerPos.func_177952_p()) ? 2 : -2;
                    target.func_70016_h(offsetX,target.field_70181_x,offsetZ);
                }
                //moves to sky
                if(target.func_180425_c().func_177956_o() > message.centerPos.func_177956_o()+0.6*shield.shieldRadius)
                {
                        target.func_70016_h(target.field_70159_w,target.field_70181_x+4,target.field_70179_y);
                }
                // Not exclusive with the first branch, because any player this low also passed the
                // first test.
                if(target.func_180425_c().func_177956_o() <= message.centerPos.func_177956_o()-0.6*shield.shieldRadius)
                {
                    target.func_70016_h(target.field_70159_w,target.field_70181_x-4,target.field_70179_y);
                }
            }
        }
    }
}
