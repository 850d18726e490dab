/*
 * Answers one read request against a map of stored values.
 */
package com.google.firebase.datastorage;

import java.util.Map;

import w0.ReadRequest;

/**
 * Reads from stored values the way a blocking get does.
 */
public final class JavaDataStorage {
    /** The value under the request's key, or its default when the key is absent. */
    public static Object read(Map<Object, Object> values, ReadRequest request) {
        // The key is checked first, so a key stored with a null value yields null, not the
        // default.
        return values.containsKey(request.key) ? values.get(request.key) : request.defaultValue;
    }
}
