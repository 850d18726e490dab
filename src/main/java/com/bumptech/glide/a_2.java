package com.bumptech.glide;

import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * Transition options: a is the factory for the transition shown when a load ends.
 */
public final class a_2 {
    public TransitionFactory a;
}
