/*
 * Names a cache directory and how many files each entry has, and ends edits on entries.
 * completeEdit checks that the editor still owns its entry, then commits or discards the edit
 * under the store's lock.
 */
package storage;

import com.bumptech.glide.MultiRoleSupplier;

import java.io.File;
import java.io.IOException;

/**
 * A disk cache in directory whose entries hold valueCount files each.
 */
public final class FileStore {
    public final File directory;
    public final int valueCount;

    public FileStore(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    // Ends the editor's edit: a commit makes the entry readable, an abort deletes what was written.
    public static void completeEdit(FileStore store, MultiRoleSupplier editor, boolean success) throws IOException {
        // Locking on the store serializes completions across all of its entries.
        synchronized (store) {
            FileEntry entry = (FileEntry) editor.c;
            // An editor that no longer owns its entry may not complete it.
            if (entry.currentEditor != editor) {
                throw new IllegalStateException();
            }
            if (!success) {
                for (File file : entry.files) {
                    // A file that cannot be deleted stops the abort with an IOException and leaves
                    // the editor still set.
                    if (file.exists() && !file.delete()) {
                        throw new IOException("failed to delete " + file);
                    }
                }
            }
            entry.currentEditor = null;
            entry.readable |= success;
        }
    }
}
