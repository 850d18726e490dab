/*
 * Describes one preload download that can be served from a primary or a fallback CacheSource,
 * along with its timeouts, status flags, cache type and free-form extras. isUsingFallback picks
 * the active source from the load mode, the request's source type and a global setting. getUrl,
 * getFilePath, getSize, getDownloadedBytes and isPrimaryEmpty all read from whichever source it
 * picks. Because that choice depends on settings.GlobalSettings.sourceMode, the same request can
 * switch sources between calls if that setting changes. The remaining getters and setters only
 * store and return fields.
 */
package com.bykv.vk.openvk.cache.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

public abstract class PreloadRequest implements Serializable {

    private String url;

    private CacheSource primarySource;
    private CacheSource fallbackSource;

    private String cacheKey;

    private int bufferSize = 200 * 1024;
    /**
     * Not read by getDownloadedBytes, which reports the active source's count instead.
     */
    private int downloadedBytes = 0;
    /**
     * The three timeouts default to 10000 and change only through their setters.
     */
    private int connectTimeout = 10000;
    private int readTimeout = 10000;
    private int maxTimeout = 10000;
    /**
     * Returned by getCacheSize; getSize and getPitayaCacheSize read other values, not this field.
     */
    private int cacheSize = 0;

    private boolean ready, forceLoad = false;
    private int priority;
    private int retryCount = 0;

    private long lastModified;

    private boolean streaming;
    private String filePath;

    /**
     * cacheType drives isCacheable and isFromNetwork: 1 or 2 counts as cacheable, only 2 counts as
     * network, and the default 0 counts as neither.
     */
    private int cacheType, loadedSize;
    private boolean fromCache = false;

    public String mimeType;

    public int statusCode;

    /**
     * -1f marks an unknown ratio, and getProgressRatio returns it unchanged.
     */
    protected float progressRatio = -1f;

    /**
     * Together with loadMode and the global source mode, this decides isUsingFallback; the
     * constructor overwrites both defaults.
     */
    private int sourceType = SOURCE_TYPE_PRIMARY;

    private int loadMode = LOAD_MODE_PRIMARY;

    private final static int SOURCE_TYPE_PRIMARY = 0;

    private final static int SOURCE_TYPE_BACKUP = 1;

    private final static int LOAD_MODE_PRIMARY = 0;

    private final static int LOAD_MODE_PRIMARY_BACKUP = 1;


    private final static int CACHE_TYPE_CACHE = 1;

    private final static int CACHE_TYPE_NETWORK = 2;

    /**
     * Public, but getExtra and putExtra synchronize on the request, so threads sharing a request
     * must go through them to hold the same lock.
     */
    public final HashMap<String, Object> extras = new HashMap<>();

    /**
     * Stores both sources as given, without null checks; with a null primary and no fallback in
     * use, getUrl returns null and getSize returns 0.
     */
    public PreloadRequest(String url, CacheSource primarySource, CacheSource fallbackSource, int loadMode, int sourceType) {
        this.url = url;
        this.primarySource = primarySource;
        this.fallbackSource = fallbackSource;
        this.loadMode = loadMode;
        this.sourceType = sourceType;

    }

    public void setMaxTimeout(int maxTimeout) {
        this.maxTimeout = maxTimeout;
    }

    public void setLoadedSize(int loadedSize) {
        this.loadedSize = loadedSize;
    }

    public void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    /**
     * Returns the URL of the active source, not the url field; getRequestUrl returns the field as
     * given to the constructor or setUrl. It is null when not using the fallback and there is no
     * primary source.
     */
    public String getUrl() {
        if (isUsingFallback()) {
            return getFallbackSource().getUrl();
        } else if (getPrimarySource() != null) {
            return getPrimarySource().getUrl();
        } else {
            return null;
        }
    }

    public void setStreaming(boolean streaming) {
        this.streaming = streaming;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isForceLoad() {
        return forceLoad;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public int getLoadedSize() {
        return loadedSize;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean isCacheable() {
        return cacheType == CACHE_TYPE_CACHE || cacheType == CACHE_TYPE_NETWORK;
    }

    public synchronized Object getExtra(String key) {
        return extras.get(key);
    }

    public float getProgressRatio() {
        if (progressRatio != -1f) {
            return progressRatio;
        }
        return -1f;
    }

    public CacheSource getFallbackSource() {
        return fallbackSource;
    }

    /**
     * Despite the name, checks whichever source isUsingFallback selects: true when that source is
     * null or its status is 0.
     */
    public boolean isPrimaryEmpty() {
        if (isUsingFallback()) {
            return getFallbackSource() == null || getFallbackSource().status == 0;
        } else {
            return getPrimarySource() == null || getPrimarySource().status == 0;
        }
    }

    /**
     * Reads downloadedBytes from the active source, returning 0 when that source is null.
     */
    public long getDownloadedBytes() {
        if (isUsingFallback()) {
            if (getFallbackSource() != null) {
                return getFallbackSource().downloadedBytes;
            }
        } else {
            if (getPrimarySource() != null) {
                return getPrimarySource().downloadedBytes;
            }
        }
        return 0;
    }

    public String getRequestUrl() {
        return url;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * Uses the same source selection as getDownloadedBytes, and returns null when the active
     * source is missing.
     */
    public String getFilePath() {
        if (isUsingFallback()) {
            if (getFallbackSource() != null) {
                return getFallbackSource().filePath;
            }
        } else {
            if (getPrimarySource() != null) {
                return getPrimarySource().filePath;
            }
        }
        return null;

    }

    /**
     * Uses the same source selection, and returns 0 when the active source is missing.
     */
    public int getSize() {
        if (isUsingFallback()) {
            if (getFallbackSource() != null) {
                return getFallbackSource().getSize();
            }
        } else {
            if (getPrimarySource() != null) {
                return getPrimarySource().getSize();
            }
        }
        return 0;

    }

    public boolean isStreaming() {
        return streaming;
    }

    public boolean isFromNetwork() {
        return cacheType == CACHE_TYPE_NETWORK;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Gives 0 when the key is absent or its value cannot be read as an int.
     */
    public int getPitayaCacheSize() {
        return getConfig().optInt("pitaya_cache_size", 0);
    }

    public JSONObject getConfig() {
        return config;
    }

    /**
     * Starts as an empty JSONObject; getConfig returns this same object, so writes made through it
     * are seen by getPitayaCacheSize.
     */
    private JSONObject config = new JSONObject();

    /**
     * Fallback is chosen only when loadMode is 1, the fallback source exists with a non-empty
     * filePath, and either the global sourceMode is 2 or sourceType is 1. Example: with loadMode
     * 1, a fallback filePath set, sourceMode 0 and sourceType 0, the result is false and the
     * primary source is used; setting sourceType to 1 makes it true.
     */
    public boolean isUsingFallback() {
        if (loadMode == LOAD_MODE_PRIMARY_BACKUP && getFallbackSource() != null && !TextUtils.isEmpty(getFallbackSource().filePath)) {
            if (settings.GlobalSettings.sourceMode == 2) {
                return true;
            } else if (sourceType == SOURCE_TYPE_BACKUP) {
                return true;
            }
        }
        return false;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public CacheSource getPrimarySource() {
        return primarySource;
    }

    public int getMaxTimeout() {
        return maxTimeout;
    }

    public long getLastModified() {
        return lastModified;
    }

    public int getPriority() {
        return priority;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setForceLoad(boolean forceLoad) {
        this.forceLoad = forceLoad;
    }

    public synchronized void putExtra(String key, Object val) {
        extras.put(key, val);
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * Separate from priority; starts at 1 and is read and written directly.
     */
    public int priorityLevel = 1;
}
