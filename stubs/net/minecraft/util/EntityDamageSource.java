// Stand-in for Minecraft's EntityDamageSource: damage caused by an entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
    private final Entity source;

    public EntityDamageSource(String type, Entity source) {
        super(type);
        this.source = source;
    }

    @Override
    public Entity func_76346_g() { return source; }
}
