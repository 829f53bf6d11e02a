// Stand-in for Forge's WorldEvent: an event about a world; Unload when it unloads.
package net.minecraftforge.event.world;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class WorldEvent extends Event {
    public WorldEvent(World world) {
    }

    public static class Unload extends WorldEvent {
        public Unload(World world) { super(world); }
    }
}
