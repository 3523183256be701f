// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

import java.util.HashMap;

public final class HashMapExtensions {
    public static <K, V> HashMap<K, V> getItem(HashMap<K, V> map) {
        return map;
    }

    public static <K, V> void set(HashMap<K, V> map, K key, V value) {
        map.put(key, value);
    }

    /** Adds a new key; an existing key is an error, as in a .NET dictionary. */
    public static <K, V> void add(HashMap<K, V> map, K key, V value) {
        if (map.containsKey(key)) throw new IllegalArgumentException("An item with the same key has already been added: " + key);
        map.put(key, value);
    }

    public static <K, V> boolean remove(HashMap<K, V> map, K key) {
        if (!map.containsKey(key)) return false;
        map.remove(key);
        return true;
    }
}
