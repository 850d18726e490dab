package androidx.fragment.app;

/**
 * The host passed with the setup config to com.bumptech.glide.MultiRoleCallback, which ignores it.
 */
public final class SetupHost {
}
