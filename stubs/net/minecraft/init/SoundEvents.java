// Stand-in for Minecraft's SoundEvents: the one vanilla sound the mod plays.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_190021_aL = new SoundEvent(new ResourceLocation("entity.illusion_illager.mirror_move"));
}
