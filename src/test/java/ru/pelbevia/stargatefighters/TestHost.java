package ru.pelbevia.stargatefighters;

import java.util.ArrayList;
import java.util.List;

import example.ExampleStart;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

/** Shared test helper: loads the mod once per JVM (OpenComputers marked loaded) through the example start, and lays a fresh
 * server world and client world, each with a player, the client linked to its server player. */
public final class TestHost {
    public static WorldServer serverWorld;
    public static World clientWorld;
    public static EntityPlayerMP serverPlayer;
    public static EntityPlayer clientPlayer;

    public static void setUp() throws Exception {
        ExampleStart.load(true);
        MinecraftServer server = new MinecraftServer();
        FMLCommonHandler.instance().server = server;
        serverWorld = new WorldServer(0);
        server.worlds.put(0, serverWorld);
        serverPlayer = new EntityPlayerMP(serverWorld);
        serverWorld.func_72838_d(serverPlayer);
        server.func_184103_al().func_181057_v().add(serverPlayer);
        Minecraft mc = Minecraft.func_71410_x();
        clientWorld = new World(true, 0);
        clientPlayer = new EntityPlayer(clientWorld);
        clientWorld.func_72838_d(clientPlayer);
        mc.field_71441_e = clientWorld;
        mc.field_71439_g = clientPlayer;
        mc.field_71462_r = null;
        mc.serverConnection = serverPlayer.field_71135_a;
    }

    /** The items of the item entities lying in the world, in spawn order. */
    public static List<Item> dropped(World world) {
        List<Item> items = new ArrayList<Item>();
        for (Entity e : world.field_72996_f) if (e instanceof EntityItem) items.add(((EntityItem) e).func_92059_d().func_77973_b());
        return items;
    }
}
