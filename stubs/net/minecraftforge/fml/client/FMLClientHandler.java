// Stand-in for Forge's FMLClientHandler: the thread a client-side message runs on.
package net.minecraftforge.fml.client;

import net.minecraft.client.Minecraft;
import net.minecraft.network.INetHandler;
import net.minecraft.util.IThreadListener;

public class FMLClientHandler {
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();

    public static FMLClientHandler instance() { return INSTANCE; }

    public IThreadListener getWorldThread(INetHandler handler) { return Minecraft.func_71410_x(); }
}
