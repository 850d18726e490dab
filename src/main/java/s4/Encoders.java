/*
 * Encodes bytes as text through android.util.Base64, using one stateless shared instance.
 */
package s4;

import android.util.Base64;

/**
 * Byte-to-text encodings; standard is Base64 with padding, on one line.
 */
public final class Encoders {
    public static final Encoders standard = new Encoders();

    public final String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
