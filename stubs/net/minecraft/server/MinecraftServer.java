// Stand-in for Minecraft's MinecraftServer: its worlds by dimension, its player list and advancements; tasks run at once.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.WorldServer;

public class MinecraftServer implements IThreadListener {
    public final Map<Integer, WorldServer> worlds = new HashMap<Integer, WorldServer>();
    private final PlayerList playerList = new PlayerList();
    private final AdvancementManager advancementManager = new AdvancementManager();

    public WorldServer func_71218_a(int dimension) { return worlds.get(dimension); }

    public PlayerList func_184103_al() { return playerList; }

    public AdvancementManager func_191949_aK() { return advancementManager; }

    /**
     * Runs the task at once; Minecraft's server queues calls made off its thread.
     */
    @Override
    public void func_152344_a(Runnable task) { task.run(); }
}
