// Stand-in for Minecraft's PropertyDirection: a facing property limited to some directions.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;

import net.minecraft.util.EnumFacing;

/**
 * This property is equal only to itself, while Minecraft's are equal by name and allowed values.
 */
public class PropertyDirection implements IProperty<EnumFacing> {
    private final String name;
    private final Collection<EnumFacing> allowed;

    public PropertyDirection(String name, EnumFacing... allowed) {
        this.name = name;
        this.allowed = Arrays.asList(allowed);
    }

    @Override
    public String func_177701_a() { return name; }

    @Override
    public Collection<EnumFacing> func_177700_c() { return allowed; }
}
