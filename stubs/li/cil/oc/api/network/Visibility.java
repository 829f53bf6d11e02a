// Stand-in for OpenComputers' node Visibility.
package li.cil.oc.api.network;

public enum Visibility {
	Network, Neighbors, None
}
