package setup;

/**
 * The setup passed with its host to com.bumptech.glide.d_2, which ignores it.
 */
public final class SetupConfig {
}
