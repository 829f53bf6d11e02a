// Stand-in for OpenComputers' Environment: a host of a network node.
package li.cil.oc.api.network;

public interface Environment {
	Node node();

	void onConnect(Node node);

	void onDisconnect(Node node);

	void onMessage(Message message);
}
