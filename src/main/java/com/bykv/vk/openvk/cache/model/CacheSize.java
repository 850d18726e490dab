/*
 * Plain mutable holder for a width and height pair with an optional label.
 */
package com.bykv.vk.openvk.cache.model;

public final class CacheSize {

    public String label;
    public int width, height;

    public CacheSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public CacheSize() {
    }

}
