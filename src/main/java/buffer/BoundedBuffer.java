/*
 * BufferedOutputStream over an in-memory sink that also makes its buffer size readable.
 */
package buffer;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;

/**
 * Buffers writes to a sink in a buffer of size bytes.
 */
public final class BoundedBuffer extends BufferedOutputStream {
    public final int size;

    public BoundedBuffer(ByteArrayOutputStream sink, int size) {
        // The superclass throws IllegalArgumentException if size is zero or negative.
        super(sink, size);
        this.size = size;
    }
}
