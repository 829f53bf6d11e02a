// Stand-in for OpenComputers' component Node: keeps host, name and address, saves and loads them, keeps what is sent through it.
package li.cil.oc.api.network;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import li.cil.oc.api.Network;
import net.minecraft.nbt.NBTTagCompound;

public class Node {
	public final Environment host;
	public String name;
	public String address = UUID.randomUUID().toString();
	/** Each entry: the message name, then its arguments. */
	public final List<Object[]> messages = new ArrayList<Object[]>();
	/** Each entry: the arguments of a "computer.signal" message (signal name first). */
	public final List<Object[]> signals = new ArrayList<Object[]>();

	public Node(Environment host, String name) {
		this.host = host;
		this.name = name;
	}

	public void remove() {
		Network.joined.remove(this);
	}

	public void load(NBTTagCompound nbt) {
		address = nbt.func_74779_i("address");
		name = nbt.func_74779_i("name");
	}

	public void save(NBTTagCompound nbt) {
		nbt.func_74778_a("address", address);
		nbt.func_74778_a("name", name);
	}

	public void sendToReachable(String messageName, Object... args) {
		Object[] message = new Object[args.length + 1];
		message[0] = messageName;
		System.arraycopy(args, 0, message, 1, args.length);
		messages.add(message);
		if ("computer.signal".equals(messageName)) {
			signals.add(args);
		}
	}
}
