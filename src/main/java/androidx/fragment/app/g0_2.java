package androidx.fragment.app;

/**
 * The screen a frame waiter registers itself on (com.bumptech.glide.manager.f_2).
 */
public final class g0_2 {
}
