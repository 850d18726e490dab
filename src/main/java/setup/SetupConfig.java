package setup;

/**
 * The setup passed with its host to com.bumptech.glide.MultiRoleCallback, which ignores it.
 */
public final class SetupConfig {
}
