// Stand-in for Minecraft's SoundType: a block's step and break sounds.
package net.minecraft.block;

public class SoundType {
    public static final SoundType field_185852_e = new SoundType();
}
