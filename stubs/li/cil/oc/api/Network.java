// Stand-in for OpenComputers' Network API: builds component nodes and keeps the nodes joined to a network.
package li.cil.oc.api;

import java.util.HashSet;
import java.util.Set;

import li.cil.oc.api.network.Environment;
import li.cil.oc.api.network.Node;
import li.cil.oc.api.network.Visibility;
import net.minecraft.tileentity.TileEntity;

public final class Network {
	public static final Set<Node> joined = new HashSet<Node>();

	/**
	 * The visibility argument is ignored in this stub; in OpenComputers it decides which other
	 * nodes can reach the new node.
	 */
	public static Builder newNode(Environment host, Visibility visibility) {
		return new Builder(host);
	}

	public static void joinOrCreateNetwork(TileEntity tile) {
		if (tile instanceof Environment && ((Environment) tile).node() != null) {
			joined.add(((Environment) tile).node());
		}
	}

	public static class Builder {
		private final Environment host;
		private String name;

		Builder(Environment host) {
			this.host = host;
		}

		public Builder withComponent(String name) {
			this.name = name;
			return this;
		}

		public Node create() {
			return new Node(host, name);
		}
	}
}
