// Stand-in for Forge's CapabilityManager: makes a capability and sets the @CapabilityInject fields the host has told it of.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import sun.misc.Unsafe;

public class CapabilityManager {
    public static final CapabilityManager INSTANCE = new CapabilityManager();
    public final List<Field> injectFields = new ArrayList<Field>();

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, final Class<? extends T> implementation) {
        register(type, storage, new Callable<T>() {
            @Override
            public T call() throws Exception {
                return implementation.newInstance();
            }
        });
    }

    /**
     * There is no duplicate check here, so a second call for the same type makes a new Capability
     * and sets the fields again; Forge throws instead.
     */
    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        Capability<T> capability = new Capability<T>(storage, factory);
        for (Field field : injectFields) {
            if (field.getAnnotation(CapabilityInject.class).value() == type) {
                setStatic(field, capability);
            }
        }
    }

    // Forge rewrites the (often final) static field; Unsafe does the same here.
    private static void setStatic(Field field, Object value) {
        try {
            Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Unsafe unsafe = (Unsafe) theUnsafe.get(null);
            unsafe.ensureClassInitialized(field.getDeclaringClass());
            unsafe.putObjectVolatile(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
