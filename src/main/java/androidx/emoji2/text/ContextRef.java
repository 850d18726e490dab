/*
 * Pairs a Context with an int kind, both fixed for the holder's life.
 */
package androidx.emoji2.text;

import android.content.Context;

/**
 * Merged context holder: kind picks the owner's role, context is the one it was made with.
 */
public final class ContextRef {
    public final int kind;
    public final Context context;

    /**
     * Context comes first here, the reverse of the field order.
     */
    public ContextRef(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }
}
