package com.bumptech.glide;

import com.bumptech.glide.load.engine.cache.MemoryCache;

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
 * Builder settings with defaults: l starts at 4 and m is a d_2 of size 7. All other unassigned
 * fields stay null until set.
 */
public final class h_2 {
    public final CompactMap a = new CompactMap(0);
    public final FlagsBuilder b = new FlagsBuilder(1);
    public int l = 4;
    public b_2 m = new d_2(7);
    public TaskExecutor g;
    public TaskExecutor h;
    public TaskExecutor o;
    public List p;
    public MemoryCache f;
    public Engine c;
    public BitmapPool d;
    public ArrayPool e;
    public TargetFactory k;
    public TargetFactory n;
    public CacheFactory i;
    public androidx.datastore.preferences.protobuf.j_2 j;
}
