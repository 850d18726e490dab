package androidx.datastore.preferences.protobuf;

/**
 * The memory-size setting the Glide-like builder (com.bumptech.glide.h_2) holds; null until set.
 */
public final class j_2 {
}
