package com.bykv.vk.openvk.cbb.cbb.cbb.sqt;

/**
 * A preload request: clj() is the key its Loader is registered under, neq() the url it loads.
 */
public class c_2 {
    public final String key;
    public final String url;

    public c_2(String key, String url) {
        this.key = key;
        this.url = url;
    }

    public String clj() {
        return key;
    }

    public String neq() {
        return url;
    }
}
