// Stand-in for Minecraft's PlayerAdvancements: the criteria granted to one player, kept as "id#criterion".
package net.minecraft.advancements;

import java.util.LinkedHashSet;
import java.util.Set;

public class PlayerAdvancements {
    public final Set<String> granted = new LinkedHashSet<String>();

    public boolean func_192750_a(Advancement advancement, String criterion) {
        return granted.add(advancement.func_192067_g() + "#" + criterion);
    }
}
