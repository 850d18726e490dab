/*
 * Per-key record of a file-based cache: its files, whether a committed version exists, and which
 * editor currently owns it.
 */
package storage;

import com.bumptech.glide.MultiRoleSupplier;

import java.io.File;

/**
 * One disk-cache entry: files are what its editor writes, readable once an edit was committed.
 */
public final class FileEntry {
    public final File[] files;
    public boolean readable;
    public MultiRoleSupplier currentEditor;

    public FileEntry(File... files) {
        this.files = files;
    }
}
