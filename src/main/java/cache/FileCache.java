/*
 * Disk cache contract keyed by Glide's Key that writes through a MergedHolder, not a typed writer.
 */
package cache;

import androidx.appcompat.app.MergedHolder;

import com.bumptech.glide.load.Key;

import java.io.File;

/**
 * A disk cache: get gives the file cached for a key (null if none), put stores what the writer
 * writes under the key.
 */
public interface FileCache {
    File get(Key key);

    void put(Key key, MergedHolder writer);
}
