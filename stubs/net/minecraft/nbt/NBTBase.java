// Stand-in for Minecraft's NBTBase: a tag that writes and reads itself in a small binary form of this stand-in's own.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
    abstract byte kind();

    abstract void write(DataOutput out) throws IOException;

    static NBTBase read(byte kind, DataInput in) throws IOException {
        switch (kind) {
            case 1: return new NBTTagInt(in.readInt());
            case 2: return new NBTTagFloat(in.readFloat());
            case 3: return new NBTTagString(in.readUTF());
            case 4: return NBTTagCompound.readBody(in);
            case 5: return NBTTagList.readBody(in);
            default: throw new IOException("unknown tag kind " + kind);
        }
    }
}
