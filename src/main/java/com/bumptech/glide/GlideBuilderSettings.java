package com.bumptech.glide;

import android.util.Log;

import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

import collection.CompactMap;

import com.bumptech.glide.load.engine.Engine;

import executor.TaskExecutor;

import factory.CacheFactory;

import flags.FlagsBuilder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import target.TargetFactory;

import java.util.List;

/**
 * Builder settings with defaults: logLevel starts at Log.INFO and defaultRequestOptionsFactory is a
 * MultiRoleCallback of size 7. All other unassigned fields stay null until set.
 */
public final class GlideBuilderSettings {
    public final CompactMap defaultTransitionOptions = new CompactMap(0);
    public final FlagsBuilder experiments = new FlagsBuilder(1);
    public int logLevel = Log.INFO;
    public RequestOptionsFactory defaultRequestOptionsFactory = new MultiRoleCallback(7);
    public TaskExecutor sourceExecutor;
    public TaskExecutor diskCacheExecutor;
    public TaskExecutor animationExecutor;
    public List defaultRequestListeners;
    public MemoryCache memoryCache;
    public Engine engine;
    public BitmapPool bitmapPool;
    public ArrayPool arrayPool;
    public TargetFactory connectivityMonitorFactory;
    public TargetFactory requestManagerFactory;
    public CacheFactory diskCacheFactory;
    public MemorySizeCalculator memorySizeCalculator;
}
