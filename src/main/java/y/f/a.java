package y.f;

import androidx.collection.ArrayMap;

/** AndroidX ArrayMap under its obfuscated name. */
public class a<K, V> extends ArrayMap<K, V> {
}
