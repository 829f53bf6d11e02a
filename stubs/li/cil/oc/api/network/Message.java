// Stand-in for OpenComputers' network Message (only passed to Environment.onMessage).
package li.cil.oc.api.network;

public interface Message {
}
