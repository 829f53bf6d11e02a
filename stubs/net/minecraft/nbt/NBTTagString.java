// Stand-in for Minecraft's NBTTagString: a string tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {
    final String data;

    /**
     * Unlike Minecraft's, accepts a null string.
     */
    public NBTTagString(String data) { this.data = data; }

    @Override
    byte kind() { return 3; }

    @Override
    void write(DataOutput out) throws IOException { out.writeUTF(data); }
}
