package bytes;

import java.io.ByteArrayOutputStream;

/**
 * Collects the bytes written to it in memory.
 */
public final class ByteSink extends ByteArrayOutputStream {
}
