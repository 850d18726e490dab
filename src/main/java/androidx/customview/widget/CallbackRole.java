package androidx.customview.widget;

/**
 * Marker role of the merged callback classes (com.bumptech.glide.MultiRoleCallback); it declares
 * no method of its own.
 */
public interface CallbackRole {
}
