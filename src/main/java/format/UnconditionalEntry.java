package format;

import androidx.appcompat.app.w0_2;

/**
 * A toString node that is printed even when null values are skipped.
 */
public final class UnconditionalEntry extends w0_2 {
    public UnconditionalEntry(int a) {
        super(a);
    }
}
