/*
 * Keeps the given buffer as is, not copied, so its position and contents stay shared with whoever
 * passed it.
 */
package gif;

import java.nio.ByteBuffer;

/**
 * Decodes a GIF from data, the file's bytes as they were read.
 */
public final class GifDecoder {
    public final ByteBuffer data;

    public GifDecoder(ByteBuffer data) {
        this.data = data;
    }
}
