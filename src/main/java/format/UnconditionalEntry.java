/*
 * Passes its kind straight to MergedHolder and adds nothing of its own.
 */
package format;

import androidx.appcompat.app.MergedHolder;

/**
 * A toString node that is printed even when null values are skipped.
 */
public final class UnconditionalEntry extends MergedHolder {
    public UnconditionalEntry(int kind) {
        super(kind);
    }
}
