// Stand-in for Minecraft's NBTTagCompound: typed tags by key; a missing key reads 0, 0f, false, "" or an empty compound.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

    public boolean func_74764_b(String key) { return tags.containsKey(key); }

    public void func_74782_a(String key, NBTBase value) { tags.put(key, value); }

    public void func_74768_a(String key, int value) { tags.put(key, new NBTTagInt(value)); }

    public int func_74762_e(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).func_150287_d() : 0;
    }

    public void func_74776_a(String key, float value) { tags.put(key, new NBTTagFloat(value)); }

    public float func_74760_g(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).func_150288_h() : 0F;
    }

    public void func_74757_a(String key, boolean value) { func_74768_a(key, value ? 1 : 0); }

    public boolean func_74767_n(String key) { return func_74762_e(key) != 0; }

    public void func_74778_a(String key, String value) { tags.put(key, new NBTTagString(value)); }

    public String func_74779_i(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).data : "";
    }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /**
     * The type argument is ignored; the game returns an empty list unless the stored list holds
     * that tag type.
     */
    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagList ? (NBTTagList) tag : new NBTTagList();
    }

    /**
     * Kind numbers here are this format's own, not the game's ids, where a compound is 10.
     */
    @Override
    byte kind() { return 4; }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeInt(tags.size());
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
            out.writeUTF(e.getKey());
            out.writeByte(e.getValue().kind());
            e.getValue().write(out);
        }
    }

    public void writeTo(DataOutput out) throws IOException { write(out); }

    public static NBTTagCompound readBody(DataInput in) throws IOException {
        NBTTagCompound compound = new NBTTagCompound();
        for (int n = in.readInt(); n > 0; n--) {
            String key = in.readUTF();
            compound.tags.put(key, read(in.readByte(), in));
        }
        return compound;
    }
}
