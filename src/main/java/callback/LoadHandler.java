package callback;

/**
 * Marker role of com.bumptech.glide.MultiRoleCallback, whose preload(...) registers preload
 * requests.
 */
public interface LoadHandler {
}
