package ru.pelbevia.stargatefighters.oc;

import li.cil.oc.api.machine.Context;
import li.cil.oc.api.network.Node;

import net.minecraft.tileentity.TileEntity;

/**
 * What the tiles need from OpenComputers; Main picks the implementation by whether it is loaded.
 */
public interface OCWrapperInterface {

	Node createNode(TileEntity tile, String name);

	void joinOrCreateNetwork(TileEntity tile);

	void sendSignalToReachable(Node node, Context context, String name, Object... params);
}
