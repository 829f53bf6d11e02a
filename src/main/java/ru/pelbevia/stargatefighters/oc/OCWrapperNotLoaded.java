package ru.pelbevia.stargatefighters.oc;

import li.cil.oc.api.machine.Context;
import li.cil.oc.api.network.Node;

import net.minecraft.tileentity.TileEntity;

/**
 * Without OpenComputers there is no node and no computer to signal.
 */
public class OCWrapperNotLoaded implements OCWrapperInterface {

	@Override
	public Node createNode(TileEntity tile, String name) {
		return null;
	}

	@Override
	public void joinOrCreateNetwork(TileEntity tile) {
	}

	@Override
	public void sendSignalToReachable(Node node, Context context, String name, Object... params) {
	}
}
