package androidx.emoji2.text;

import android.content.Context;

/**
 * Merged context holder: type picks the owner's role, b keeps the context it was made with.
 */
public final class m {
    public final int a;
    public final Context b;

    public m(Context context, int a) {
        this.a = a;
        this.b = context;
    }
}
