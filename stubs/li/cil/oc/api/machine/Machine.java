// Stand-in for an OpenComputers machine: calls a component's @Callback method by name with the given values.
package li.cil.oc.api.machine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import li.cil.oc.api.network.Environment;

public final class Machine {
	public static Object[] invoke(Environment host, String method, Object... args) {
		for (Method m : host.getClass().getMethods()) {
			if (m.getName().equals(method) && m.isAnnotationPresent(Callback.class)) {
				try {
					// The Context argument is always null here, unlike an OpenComputers call,
					// which passes the calling machine.
					return (Object[]) m.invoke(host, null, new Arguments(args));
				} catch (InvocationTargetException e) {
					if (e.getCause() instanceof RuntimeException) {
						throw (RuntimeException) e.getCause();
					}
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
		throw new IllegalArgumentException("no such method: " + method);
	}
}
