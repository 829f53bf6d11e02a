// Stand-in for Minecraft's NBTPrimitive: a numeric tag.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
    public abstract int func_150287_d();

    public abstract float func_150288_h();
}
