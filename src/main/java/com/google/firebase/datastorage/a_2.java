package com.google.firebase.datastorage;

import java.util.Map;

/**
 * Holds the stored values (b) that a read answers from.
 */
public final class a_2 {
    public final Map<Object, Object> b;

    public a_2(Map<Object, Object> b) {
        this.b = b;
    }
}
