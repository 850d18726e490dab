/*
 * Holds one settable transition factory; GlideAppContext's shared default sets it to
 * Transitions.DEFAULT.
 */
package com.bumptech.glide;

import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * Transition options: transitionFactory is the factory for the transition shown when a load ends.
 */
public final class GlideTransitionOptions {
    public TransitionFactory transitionFactory;
}
