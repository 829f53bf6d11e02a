// Stand-in for Minecraft's RegistryNamespaced: objects by name; an unknown name gives null.
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;

public class RegistryNamespaced<K, V> {
    private final Map<K, V> map = new HashMap<K, V>();

    public V func_82594_a(K key) { return map.get(key); }

    public void func_82595_a(K key, V value) { map.put(key, value); }
}
