// Stand-in for Minecraft's DamageSource: a damage type, optionally with the entity that caused it.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    public static final DamageSource field_188406_j = new DamageSource("flyIntoWall").func_76348_h();
    public final String field_76373_n;
    public boolean fire, bypassesArmor;

    public DamageSource(String type) { this.field_76373_n = type; }

    public DamageSource func_76361_j() {
        fire = true;
        return this;
    }

    public DamageSource func_76348_h() {
        bypassesArmor = true;
        return this;
    }

    public Entity func_76346_g() { return null; }
}
