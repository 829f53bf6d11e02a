// Stand-in for OpenComputers' machine Context: the calling computer, which can queue a signal.
package li.cil.oc.api.machine;

public interface Context {
	boolean signal(String name, Object... args);
}
