/*
 * Immutable holder exposing one Context, set by the constructor, as a public final field.
 */
package bridavia.diasdasemana.helper;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
