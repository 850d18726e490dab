package load;

import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * Writes a resource to a cache file: e returns whether it was written; i gives the encode
 * strategy (1 SOURCE: the original data as it was read).
 */
public interface ResourceEncoder {
    boolean e(Object data, File file, Options options);

    int i(Options options);
}
