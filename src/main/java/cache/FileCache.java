package cache;

import androidx.appcompat.app.w0_2;

import com.bumptech.glide.load.Key;

import java.io.File;

/**
 * A disk cache: k gives the file cached for a key (null if none), b stores what the writer
 * writes under the key.
 */
public interface FileCache {
    File k(Key key);

    void b(Key key, w0_2 writer);
}
