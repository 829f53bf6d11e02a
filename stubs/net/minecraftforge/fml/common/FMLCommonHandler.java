// Stand-in for Forge's FMLCommonHandler: the running server, and the thread a server-side message runs on.
package net.minecraftforge.fml.common;

import net.minecraft.network.INetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IThreadListener;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    public MinecraftServer server;

    public static FMLCommonHandler instance() { return INSTANCE; }

    public MinecraftServer getMinecraftServerInstance() { return server; }

    public IThreadListener getWorldThread(INetHandler handler) { return server; }
}
