/*
 * Shared Glide TransitionFactory constant, taken from NoTransition's factory.
 */
package transition;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * DEFAULT shows a loaded resource at once, with no animation.
 */
public final class Transitions {
    public static final TransitionFactory DEFAULT = NoTransition.getFactory();
}
