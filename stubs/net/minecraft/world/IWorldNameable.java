// Stand-in for Minecraft's IWorldNameable: something with a name.
package net.minecraft.world;

public interface IWorldNameable {
    String func_70005_c_();
}
