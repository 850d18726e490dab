/*
 * Holder of three untyped, mutable slots whose meaning depends on kind; only kind is fixed at
 * construction.
 */
package androidx.appcompat.app;

/**
 * Merged holder: kind picks the role. As a list node b is the label, value the value and next the
 * next node; as a permission request b holds the PermissionCallback.
 */
public class MergedHolder {
    public final int kind;
    public Object b;
    public Object value;
    public Object next;

    public MergedHolder(int kind) {
        this.kind = kind;
    }
}
