// Stand-in for Forge's FMLCommonHandler: the physical side, the running server, and the thread a server-side message runs on.
package net.minecraftforge.fml.common;

import net.minecraft.network.INetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    public MinecraftServer server;
    public Side side = Side.CLIENT;

    public static FMLCommonHandler instance() { return INSTANCE; }

    public MinecraftServer getMinecraftServerInstance() { return server; }

    public Side getSide() { return side; }

    public IThreadListener getWorldThread(INetHandler handler) { return server; }
}
