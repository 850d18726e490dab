/*
 * Keeps the given array as-is, not a copy; names sit at even indexes, each value right after its
 * name.
 */
package com.bytedance.sdk.component.network.http;

/**
 * Headers as alternating name and value entries, one pair per value.
 */
public final class Headers {

    public final String[] namesAndValues;

    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }
}
