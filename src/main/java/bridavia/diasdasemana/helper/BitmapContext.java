/*
 * Immutable pair of a Context and a Bitmap, both set once by the constructor.
 */
package bridavia.diasdasemana.helper;

import android.content.Context;
import android.graphics.Bitmap;

public final class BitmapContext {
    public final Bitmap bitmap;

    public final Context context;

    public BitmapContext(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }
}
