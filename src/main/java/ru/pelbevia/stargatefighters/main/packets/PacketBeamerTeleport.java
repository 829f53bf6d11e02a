/*
 * Asks the server to run a beamer: given enough stored energy and two fitted items, it teleports
 * every player carrying a tracker whose id matches teleportID to the given coordinates. The client
 * fills the fields with setDestAndID; the wire order is beamer position as a long, then ID, x, y,
 * z. The packet path checks the sender's distance before calling the public handle, which a
 * server-side caller can also reach with no player. Each run spends 1000 energy, sends FadePacket
 * to each teleported player, plays a sound at both ends and may grant an advancement to the player
 * who used it.
 */
package ru.pelbevia.stargatefighters.main.packets;

import io.netty.buffer.ByteBuf;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityBeamer;
import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.main.Main;
import ru.pelbevia.stargatefighters.utils.handlers.PacketHandler;
import ru.pelbevia.stargatefighters.utils.handlers.SoundHandler;

//with each trip = consumes some energy
public class PacketBeamerTeleport implements IMessage {
    /**
     * Beamer position; teleportID is matched against tracker tags, not against the beamer.
     */
    private BlockPos blockPos;
    public int teleportX, teleportY, teleportZ, teleportID;

    @Override
    public void fromBytes(ByteBuf buf) {
        blockPos = BlockPos.func_177969_a(buf.readLong());
        teleportID = buf.readInt();
        teleportX = buf.readInt();
        teleportY = buf.readInt();
        teleportZ = buf.readInt();
    }

    public void setDestAndID(int id, int x, int y, int z, BlockPos tilePos) {
        this.blockPos = tilePos;
        this.teleportID = id;
        this.teleportX = x;
        this.teleportY = y;
        this.teleportZ = z;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeLong(blockPos.func_177986_g());
        buf.writeInt(teleportID);
        buf.writeInt(teleportX);
        buf.writeInt(teleportY);
        buf.writeInt(teleportZ);
    }

    //on server
    public static class Handler implements IMessageHandler<PacketBeamerTeleport, IMessage> {
        /**
         * Needs at least 1000 energy, the same amount handle consumes, with CONSOLE_STONE at index
         * 2 and CONTROL_MICROPLATE at index 1 of the beamer's stacks.
         */
        private boolean isTileValid(TileEntityBeamer beamer){
            if(beamer.stored.getEnergyStored() >= 1000 && beamer.func_70301_a(2).func_77973_b().equals(InitItems.CONSOLE_STONE) && beamer.func_70301_a(1).func_77973_b().equals(InitItems.CONTROL_MICROPLATE)){
                return true;
            }
            else{
                return false;
            }
        }
        @Override
        public IMessage onMessage(final PacketBeamerTeleport message, MessageContext ctx) {
            FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> handle(message, ctx));
            return null;
        }

        /**
         * Packet path only: the sender's own world is used, and a sender more than 8 blocks away
         * is ignored without a reply.
         */
        private void handle(PacketBeamerTeleport message, MessageContext ctx) {
            EntityPlayerMP playerEntity = ctx.getServerHandler().field_147369_b;
            // Only a player within 8 blocks of the beamer, as its screen allows, may use it.
            if(playerEntity.func_180425_c().func_185332_f(message.blockPos.func_177958_n(), message.blockPos.func_177956_o(), message.blockPos.func_177952_p()) <= 8) {
                handle(message, playerEntity.func_130014_f_(), playerEntity);
            }
        }

        /**
         * Teleports on the server. A computer's attemptTeleport calls this directly, with no player,
         * as it already runs on the server.
         */
        public void handle(PacketBeamerTeleport message, World world, @Nullable EntityPlayerMP playerEntity) {
            if(world.func_175667_e(message.blockPos)) {
                int tX = message.teleportX;
                int tY = message.teleportY;
                int tZ = message.teleportZ;
                int tID = message.teleportID;
                // Every player on the server is a candidate, not only those in this world or near
                // the beamer.
                List<EntityPlayerMP> players = FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v();
                // Returns quietly if the position holds no beamer or the beamer fails isTileValid;
                // energy is spent only after these checks pass.
                if(world.func_175625_s(message.blockPos) == null) return;
                if(!(world.func_175625_s(message.blockPos) instanceof TileEntityBeamer)) return;
                if(!isTileValid(((TileEntityBeamer) world.func_175625_s(message.blockPos)))) return;
                ((TileEntityBeamer) world.func_175625_s(message.blockPos)).stored.consumeEnergy(1000);
                // Limits by character count, minus sign included: x and z up to 6 characters
                // (999999 passes, 1000000 or -100000 fails), y up to 4 (-999 to 9999), and the ID
                // up to 10.
                if (!(String.valueOf(tX).length() > 6 || String.valueOf(tY).length() > 4 || String.valueOf(tZ).length() > 6 || String.valueOf(tID).length() > 10)) {
                    for (int pL = 0; pL < players.size(); pL++) {
                        for (int i = 0; i < players.get(pL).field_71071_by.field_70462_a.size(); i++) {
                            // A matching stack is a TRACKER whose tag int "id" equals tID; a
                            // player holding several such trackers goes through this block once
                            // for each.
                            if (players.get(pL).field_71071_by.field_70462_a.get(i) != null && players.get(pL).field_71071_by.field_70462_a.get(i).func_77973_b() == InitItems.TRACKER && players.get(pL).field_71071_by.field_70462_a.get(i).func_77978_p() != null && players.get(pL).field_71071_by.field_70462_a.get(i).func_77978_p().func_74762_e("id") == tID) {
                                PacketHandler.INSTANCE.sendTo(new FadePacket(), players.get(pL));
                                // The advancement goes to the player who used the beamer, not to
                                // the one teleported; a caller passing null grants nothing.
                                if (playerEntity != null) {
                                    AdvancementManager manager = playerEntity.field_70170_p.func_73046_m().func_191949_aK();
                                    Advancement advancement = manager.func_192778_a(new ResourceLocation("stargatefighters", "first_teleportation"));
                                    playerEntity.func_192039_O().func_192750_a(advancement, "impossible");
                                }
                                //PLAY POSSIBLE HUGE SOUND AT WORKER'S LOCATION
                                Main.proxy.playSoundOnPosition(SoundHandler.TELEPORT_SOUND, SoundCategory.PLAYERS, players.get(pL).field_70165_t + 0.5D, players.get(pL).field_70163_u, players.get(pL).field_70161_v + 0.5D, 80.0F, 1F, 15);
                                //PLAY POSSIBLE HUGE SOUND AT DEST LOCATION
                                Main.proxy.playSoundOnPosition(SoundHandler.TELEPORT_SOUND, SoundCategory.PLAYERS, tX + 0.5D, tY, tZ + 0.5D, 80.0F, 1F, 15);
                                //TELEPORTING
                                players.get(pL).func_70634_a(tX, tY, tZ);
                            }
                        }
                    }
                }
            }
        }
    }
}
