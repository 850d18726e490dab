package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import collection.CompactMap;

import com.bumptech.glide.load.engine.Engine;

import feature.FeatureSet;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.request.RequestOptions;

import target.TargetFactory;

import transition.Transitions;

import util.MemoizedSupplier;

import java.util.List;

public final class i_2 extends ContextWrapper {

    public final ArrayPool a;
    public final TargetFactory c;
    public final b_2 d;
    public final List e;
    public final CompactMap f;
    public final Engine g;
    public final FeatureSet h;

    public final int i;
    public final MemoizedSupplier b;
    public static final a_2 k;

    public RequestOptions j;

    static {
        // One shared default option, holding Transitions.DEFAULT, is used by every instance.
        a_2 option = new a_2();
        option.a = Transitions.DEFAULT;
        k = option;
    }

    public i_2(Context context, ArrayPool engine, m registry, TargetFactory registryFactory, b_2 requestManagerFactory, CompactMap pool, List modules, Engine bitmapPoolHolder, FeatureSet memoryCacheHolder, int level) {
        // Only the application context is kept, so this object never holds on to a shorter-lived
        // context that was passed in.
        super(context.getApplicationContext());
        this.a = engine;
        this.c = registryFactory;
        this.d = requestManagerFactory;
        this.e = modules;
        this.f = pool;
        this.g = bitmapPoolHolder;
        this.h = memoryCacheHolder;
        this.i = level;
        // The registry is built on the first call to a() and then reused.
        this.b = new MemoizedSupplier(registry);
    }

    public final Registry a() {
        return (Registry) this.b.get();
    }
}
