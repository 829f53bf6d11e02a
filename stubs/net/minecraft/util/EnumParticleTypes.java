// Stand-in for Minecraft's EnumParticleTypes enum.
package net.minecraft.util;

public enum EnumParticleTypes {
    SPIT, SMOKE_NORMAL, PORTAL
}
