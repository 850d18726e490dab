package androidx.appcompat.app;

/**
 * Merged holder: kind picks the role. As a list node b is the label, c the value and d the next
 * node; as a permission request b holds the PermissionCallback.
 */
public class w0_2 {
    public final int a;
    public Object b;
    public Object c;
    public Object d;

    public w0_2(int a) {
        this.a = a;
    }
}
