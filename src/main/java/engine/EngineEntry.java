package engine;

/**
 * A pooled engine entry; the pool's factory (com.bumptech.glide.d_2.a) makes fresh ones.
 */
public final class EngineEntry {
}
