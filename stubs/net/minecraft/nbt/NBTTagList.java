// Stand-in for Minecraft's NBTTagList: an ordered list of tags.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<NBTBase>();

    /**
     * Accepts tags of any type, unlike Minecraft's list, which refuses one whose type differs from
     * its first.
     */
    public void func_74742_a(NBTBase tag) { tags.add(tag); }

    public NBTTagCompound func_150305_b(int index) {
        NBTBase tag = index < tags.size() ? tags.get(index) : null;
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public int func_74745_c() { return tags.size(); }

    @Override
    byte kind() { return 5; }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeInt(tags.size());
        for (NBTBase tag : tags) {
            out.writeByte(tag.kind());
            tag.write(out);
        }
    }

    static NBTTagList readBody(DataInput in) throws IOException {
        NBTTagList list = new NBTTagList();
        for (int n = in.readInt(); n > 0; n--) {
            list.tags.add(read(in.readByte(), in));
        }
        return list;
    }
}
