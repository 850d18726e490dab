package androidx.appcompat.app;

/**
 * Merged holder: kind picks the role. As a list node b is the label, c the value and d the next
 * node; as a permission request b holds the PermissionCallback.
 */
public class MergedHolder {
    public final int kind;
    public Object b;
    public Object c;
    public Object d;

    public MergedHolder(int kind) {
        this.kind = kind;
    }
}
