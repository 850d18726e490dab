/*
 * Describes one download source: the url and the expected size are fixed, while status, downloaded
 * bytes and file path are public and can be changed as loading goes on.
 */
package com.bykv.vk.openvk.cache.model;

import java.io.Serializable;

/**
 * One place a preload can come from: its url and size, and how far loading it has got.
 * Serializable because PreloadRequest holds two of them.
 */
public final class CacheSource implements Serializable {

    private final String url;
    private final int size;
    /**
     * 0 means nothing is loaded from this source yet.
     */
    public int status;
    /**
     * Starts at 0, and filePath starts null, until loading code sets them.
     */
    public long downloadedBytes;
    public String filePath;

    public CacheSource(String url, int size) {
        this.url = url;
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public int getSize() {
        return size;
    }
}
