package engine;

/**
 * A pooled engine entry; the pool's factory (com.bumptech.glide.MultiRoleCallback.create) makes
 * fresh ones.
 */
public final class EngineEntry {
}
