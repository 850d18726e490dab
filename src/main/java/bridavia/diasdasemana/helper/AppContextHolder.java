/*
 * Immutable holder exposing a single Context through a public final field.
 */
package bridavia.diasdasemana.helper;

import android.content.Context;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
