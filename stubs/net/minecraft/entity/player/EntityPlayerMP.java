// Stand-in for Minecraft's EntityPlayerMP: a server player with its connection (sent packets kept) and advancements.
package net.minecraft.entity.player;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    public boolean elytraFlying;

    public EntityPlayerMP(World world) { super(world); }

    public PlayerAdvancements func_192039_O() { return advancements; }

    public void func_189103_N() { elytraFlying = false; }
}
