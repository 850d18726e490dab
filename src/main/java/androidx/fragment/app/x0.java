package androidx.fragment.app;

/**
 * The host passed with the setup config to com.bumptech.glide.d_2, which ignores it.
 */
public final class x0 {
}
