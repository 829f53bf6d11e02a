// Stand-in for Minecraft's NBTTagInt: an int tag (booleans are kept as 0 or 1).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTPrimitive {
    private final int data;

    public NBTTagInt(int data) { this.data = data; }

    @Override
    byte kind() { return 1; }

    @Override
    void write(DataOutput out) throws IOException { out.writeInt(data); }

    @Override
    public int func_150287_d() { return data; }

    @Override
    public float func_150288_h() { return data; }
}
