// Stand-in for Minecraft's RandomValueRange: a range of values (a single value here).
package net.minecraft.world.storage.loot;

public class RandomValueRange {
    public final float min, max;

    public RandomValueRange(float value) {
        this.min = value;
        this.max = value;
    }
}
