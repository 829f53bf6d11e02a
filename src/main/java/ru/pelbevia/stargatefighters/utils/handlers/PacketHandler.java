/*
 * Creates the mod's network channel and registers its ten message types. Each type gets an ID in
 * the order it is registered, counting up from 0: PacketToggleGen gets 0 and PacketCapSyncRequest
 * gets 9. The Side passed with each type is where its handler runs, SERVER for messages sent by
 * clients and CLIENT for messages sent by the server. Client and server must run the same sequence
 * so that their IDs match.
 */
package ru.pelbevia.stargatefighters.utils.handlers;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import ru.pelbevia.stargatefighters.main.packets.CPacketSyncTileEntity;
import ru.pelbevia.stargatefighters.main.packets.CapSyncPacket;
import ru.pelbevia.stargatefighters.main.packets.FadePacket;
import ru.pelbevia.stargatefighters.main.packets.PacketActivateButton;
import ru.pelbevia.stargatefighters.main.packets.PacketBeamerTeleport;
import ru.pelbevia.stargatefighters.main.packets.PacketCapSyncRequest;
import ru.pelbevia.stargatefighters.main.packets.PacketKnock;
import ru.pelbevia.stargatefighters.main.packets.PacketRemoveItemInHand;
import ru.pelbevia.stargatefighters.main.packets.PacketToggleGen;
import ru.pelbevia.stargatefighters.main.packets.SPacketSyncTileEntity;

public class PacketHandler {

    /**
     * All registrations share this counter and it is never reset. Calling registerMessages a
     * second time would carry on from 10.
     */
    private static int packetId = 0;

    public static int nextID() {
        return packetId++;
    }

    /**
     * This stays null until registerMessages(String) runs. The no-argument overload, or any send
     * made before then, fails on the null.
     */
    public static SimpleNetworkWrapper INSTANCE = null;

    public static void registerMessages(String channelName) {
        INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel(channelName);
        registerMessages();
    }

    public static void registerMessages() {
        INSTANCE.registerMessage(PacketToggleGen.Handler.class, PacketToggleGen.class, nextID(), Side.SERVER);
        INSTANCE.registerMessage(PacketBeamerTeleport.Handler.class, PacketBeamerTeleport.class, nextID(), Side.SERVER);
        INSTANCE.registerMessage(PacketActivateButton.Handler.class, PacketActivateButton.class, nextID(), Side.SERVER);


        INSTANCE.registerMessage(FadePacket.Handler.class, FadePacket.class, nextID(), Side.CLIENT);
        INSTANCE.registerMessage(PacketRemoveItemInHand.Handler.class, PacketRemoveItemInHand.class, nextID(), Side.SERVER);

        // These two packet classes serve as their own handlers.
        INSTANCE.registerMessage(SPacketSyncTileEntity.class, SPacketSyncTileEntity.class, nextID(), Side.CLIENT);
        INSTANCE.registerMessage(CPacketSyncTileEntity.class, CPacketSyncTileEntity.class, nextID(), Side.SERVER);

        INSTANCE.registerMessage(PacketKnock.Handler.class, PacketKnock.class, nextID(), Side.CLIENT);
        INSTANCE.registerMessage(CapSyncPacket.Handler.class, CapSyncPacket.class, nextID(), Side.CLIENT);

        INSTANCE.registerMessage(PacketCapSyncRequest.Handler.class, PacketCapSyncRequest.class, nextID(), Side.SERVER);
    }
}
