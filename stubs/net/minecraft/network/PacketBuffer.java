// Stand-in for Minecraft's PacketBuffer: writes and reads a compound tag to and from a netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;

public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) { this.buf = buf; }

    public PacketBuffer func_150786_a(NBTTagCompound compound) {
        // Flags null with a leading boolean; Minecraft's writes a single zero byte for null
        // instead.
        buf.writeBoolean(compound != null);
        if (compound != null) {
            try {
                compound.writeTo(new DataOutputStream(new ByteBufOutputStream(buf)));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return this;
    }

    public NBTTagCompound func_150793_b() throws IOException {
        return buf.readBoolean() ? NBTTagCompound.readBody(new DataInputStream(new ByteBufInputStream(buf))) : null;
    }
}
