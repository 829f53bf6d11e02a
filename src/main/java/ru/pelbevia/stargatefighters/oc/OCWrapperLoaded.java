/*
 * Forwards the tiles' node, network and signal requests straight to the OpenComputers API.
 */
package ru.pelbevia.stargatefighters.oc;

import li.cil.oc.api.Network;
import li.cil.oc.api.machine.Context;
import li.cil.oc.api.network.Environment;
import li.cil.oc.api.network.Node;
import li.cil.oc.api.network.Visibility;

import net.minecraft.tileentity.TileEntity;

public class OCWrapperLoaded implements OCWrapperInterface {

	/**
	 * The tile must implement Environment or the cast throws; the node is visible on the whole
	 * network under the given component name.
	 */
	@Override
	public Node createNode(TileEntity tile, String name) {
		return Network.newNode((Environment) tile, Visibility.Network).withComponent(name).create();
	}

	@Override
	public void joinOrCreateNetwork(TileEntity tile) {
		Network.joinOrCreateNetwork(tile);
	}

	@Override
	public void sendSignalToReachable(Node node, Context context, String name, Object... params) {
		if (context != null) {
			// A calling computer receives the signal directly; with both context and node null,
			// nothing is sent.
			context.signal(name, params);
		} else if (node != null) {
			// Without a calling computer the signal goes to every reachable one: name first, then params.
			Object[] args = new Object[params.length + 1];
			// Example: name "x" with params (1, 2) sends ["x", 1, 2].
			args[0] = name;
			System.arraycopy(params, 0, args, 1, params.length);
			node.sendToReachable("computer.signal", args);
		}
	}
}
