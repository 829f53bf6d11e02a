// Stand-in for Forge's EventBus: register(Object) subscribes its @SubscribeEvent instance methods, register(Class) the static ones;
// a method marked @SideOnly for the other side is left out, as the game strips it.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EventBus {
    private final List<Object[]> listeners = new ArrayList<Object[]>();

    public void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            SideOnly only = method.getAnnotation(SideOnly.class); // a method for the other side is stripped from the class
            // A subscriber with other than one parameter is silently skipped here, where Forge
            // throws; registering the same object twice lists its methods twice, where Forge
            // ignores the repeat.
            if (subscribe != null && Modifier.isStatic(method.getModifiers()) == statics && method.getParameterTypes().length == 1
                    && (only == null || only.value() == FMLCommonHandler.instance().getSide())) {
                listeners.add(new Object[] {statics ? null : target, method, subscribe});
            }
        }
    }

    public boolean post(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            for (Object[] listener : new ArrayList<Object[]>(listeners)) {
                Method method = (Method) listener[1];
                SubscribeEvent subscribe = (SubscribeEvent) listener[2];
                if (subscribe.priority() == priority && method.getParameterTypes()[0].isInstance(event) && (!event.isCanceled() || subscribe.receiveCanceled())) {
                    try {
                        method.invoke(listener[0], event);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
                    }
                }
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
