/*
 * Holds the map that reads answer from. The map is kept as given, not copied, so later changes to
 * it show up in reads.
 */
package com.google.firebase.datastorage;

import java.util.Map;

/**
 * Holds the stored values that a read answers from.
 */
public final class StoredValues {
    public final Map<Object, Object> values;

    public StoredValues(Map<Object, Object> values) {
        this.values = values;
    }
}
