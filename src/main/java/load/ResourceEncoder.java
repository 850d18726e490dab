/*
 * An encoder contract over plain Objects: callers pass the decoded data and a target file, and
 * read the strategy as an int rather than an enum.
 */
package load;

import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * Writes a resource to a cache file: encode returns whether it was written; getEncodeStrategy
 * gives the encode strategy (1 SOURCE: the original data as it was read).
 */
public interface ResourceEncoder {
    boolean encode(Object data, File file, Options options);

    int getEncodeStrategy(Options options);
}
