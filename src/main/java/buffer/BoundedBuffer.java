package buffer;

import bytes.ByteSink;

import java.io.BufferedOutputStream;

/**
 * Buffers writes to a sink in a buffer of size bytes.
 */
public final class BoundedBuffer extends BufferedOutputStream {
    public final int size;

    public BoundedBuffer(ByteSink sink, int size) {
        super(sink, size);
        this.size = size;
    }
}
