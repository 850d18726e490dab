/*
 * Holds the shared loading environment that image requests read: pools, engine, target factory,
 * default options, listeners and transitions, all wrapped around the application context. Every
 * field but defaultRequestOptions is fixed at construction, and the registry is the one piece
 * built lazily through the memoized supplier. DEFAULT_TRANSITION_OPTIONS is created once when the
 * class loads and shared by every instance.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.Engine;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.ImageViewTargetFactory;

import transition.Transitions;

import util.MemoizedSupplier;

import java.util.List;

public final class GlideAppContext extends ContextWrapper {

    public final ArrayPool arrayPool;
    public final ImageViewTargetFactory imageViewTargetFactory;
    public final Glide.RequestOptionsFactory defaultRequestOptionsFactory;
    public final List defaultRequestListeners;
    public final ArrayMap defaultTransitionOptions;
    public final Engine engine;
    public final GlideExperiments experiments;

    public final int logLevel;
    public final MemoizedSupplier registry;
    public static final GlideTransitionOptions DEFAULT_TRANSITION_OPTIONS;

    /**
     * Not final and not set by the constructor, so it starts null until other code assigns it.
     */
    public RequestOptions defaultRequestOptions;

    static {
        // One shared default option, holding Transitions.DEFAULT, is used by every instance.
        GlideTransitionOptions option = new GlideTransitionOptions();
        option.transitionFactory = Transitions.DEFAULT;
        DEFAULT_TRANSITION_OPTIONS = option;
    }

    /**
     * Every argument is stored as given, and none is checked for null here.
     */
    public GlideAppContext(Context context, ArrayPool arrayPool, MultiRoleSupplier registry, ImageViewTargetFactory imageViewTargetFactory, Glide.RequestOptionsFactory defaultRequestOptionsFactory, ArrayMap defaultTransitionOptions, List defaultRequestListeners, Engine engine, GlideExperiments experiments, int logLevel) {
        // Only the application context is kept, so this object never holds on to a shorter-lived
        // context that was passed in.
        super(context.getApplicationContext());
        this.arrayPool = arrayPool;
        this.imageViewTargetFactory = imageViewTargetFactory;
        this.defaultRequestOptionsFactory = defaultRequestOptionsFactory;
        this.defaultRequestListeners = defaultRequestListeners;
        this.defaultTransitionOptions = defaultTransitionOptions;
        this.engine = engine;
        this.experiments = experiments;
        this.logLevel = logLevel;
        // The registry is built on the first call to getRegistry() and then reused.
        this.registry = new MemoizedSupplier(registry);
    }

    /**
     * The cast assumes the supplier yields a Registry; a null from it, as MultiRoleSupplier.get()
     * gives on a re-entrant build, passes through as null.
     */
    public final Registry getRegistry() {
        return (Registry) this.registry.get();
    }
}
