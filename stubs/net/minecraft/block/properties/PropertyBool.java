// Stand-in for Minecraft's PropertyBool: a true/false block state property.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;

/**
 * This property is equal only to itself, while Minecraft's properties are equal by name.
 */
public class PropertyBool implements IProperty<Boolean> {
    private final String name;

    public PropertyBool(String name) { this.name = name; }

    @Override
    public String func_177701_a() { return name; }

    @Override
    public Collection<Boolean> func_177700_c() { return Arrays.asList(Boolean.TRUE, Boolean.FALSE); }
}
