// Stand-in for Minecraft's NBTTagFloat: a float tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTPrimitive {
    private final float data;

    public NBTTagFloat(float data) { this.data = data; }

    @Override
    byte kind() { return 2; }

    @Override
    void write(DataOutput out) throws IOException { out.writeFloat(data); }

    /**
     * Truncates; the game floors, giving -2 for -1.5.
     */
    @Override
    public int func_150287_d() { return (int) data; }

    @Override
    public float func_150288_h() { return data; }
}
