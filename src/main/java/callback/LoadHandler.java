package callback;

/**
 * Marker role of com.bumptech.glide.d_2, whose m(...) registers preload requests.
 */
public interface LoadHandler {
}
