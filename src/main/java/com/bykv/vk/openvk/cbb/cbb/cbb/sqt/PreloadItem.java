/*
 * Unchangeable pair of key and url; MultiRoleCallback.preload groups requests by key, so two items
 * with one key share a Loader.
 */
package com.bykv.vk.openvk.cbb.cbb.cbb.sqt;

/**
 * A preload request: getKey() is the key its Loader is registered under, getUrl() the url it loads.
 */
public class PreloadItem {
    public final String key;
    public final String url;

    public PreloadItem(String key, String url) {
        this.key = key;
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }
}
