// Stand-in for Forge's Optional: marks an interface or method to strip when a mod is absent (not stripped here).
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Optional {
    @Retention(RetentionPolicy.CLASS)
    public @interface Interface {
        String iface();

        String modid();
    }

    @Retention(RetentionPolicy.CLASS)
    public @interface Method {
        String modid();
    }
}
