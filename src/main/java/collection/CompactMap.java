package collection;

import androidx.collection.ArrayMap;

/**
 * A map kept in compact arrays, for the few entries a builder holds.
 */
public final class CompactMap extends ArrayMap {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
