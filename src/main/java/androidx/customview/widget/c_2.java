package androidx.customview.widget;

/**
 * Marker role of the merged callback classes (com.bumptech.glide.d_2); it declares no method of
 * its own.
 */
public interface c_2 {
}
