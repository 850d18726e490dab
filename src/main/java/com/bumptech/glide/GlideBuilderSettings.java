/*
 * Collects the choices for building the image loader before anything is created: executors,
 * caches, pools, engine, factories, listeners and logging. Every field is public and can be
 * replaced, except the transition-options map and the experiments flags, which are final but can
 * still be filled in place.
 */
package com.bumptech.glide;

import android.util.Log;

import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.Engine;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import com.bumptech.glide.load.engine.cache.DiskCache;

import flags.FlagsBuilder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.manager.ConnectivityMonitorFactory;
import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.List;

/**
 * Builder settings with defaults: logLevel starts at Log.INFO and defaultRequestOptionsFactory is a
 * MultiRoleCallback of size 7. All other unassigned fields stay null until set.
 */
public final class GlideBuilderSettings {
    public final ArrayMap defaultTransitionOptions = new ArrayMap(0);
    public final FlagsBuilder experiments = new FlagsBuilder(1);
    public int logLevel = Log.INFO;
    /**
     * Each settings object gets its own instance; its build() returns a fresh RequestOptions on
     * every call and never reads the 7.
     */
    public Glide.RequestOptionsFactory defaultRequestOptionsFactory = new MultiRoleCallback(7);
    public GlideExecutor sourceExecutor;
    public GlideExecutor diskCacheExecutor;
    public GlideExecutor animationExecutor;
    /**
     * Stays null when no listeners are assigned, so readers see null rather than an empty list.
     */
    public List defaultRequestListeners;
    public MemoryCache memoryCache;
    public Engine engine;
    public BitmapPool bitmapPool;
    public ArrayPool arrayPool;
    public ConnectivityMonitorFactory connectivityMonitorFactory;
    public RequestManagerRetriever.RequestManagerFactory requestManagerFactory;
    public DiskCache.Factory diskCacheFactory;
    public MemorySizeCalculator memorySizeCalculator;
}
