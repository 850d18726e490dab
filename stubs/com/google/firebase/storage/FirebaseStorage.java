// Stand-in for Firebase Cloud Storage: com.google.firebase.storage.FirebaseStorage.
package com.google.firebase.storage;

import java.io.File;

/**
 * Serves the objects from a folder on this machine: the system property storage.dir, else the
 * environment variable STORAGE_DIR, else stubs/storage under the working directory. An object's
 * path is its file's path inside that folder.
 */
public final class FirebaseStorage {
    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference(String path) {
        return new StorageReference(this, path);
    }

    /** Read on each use, so a changed setting applies to the next load. */
    public File getFolder() {
        String dir = System.getProperty("storage.dir");
        if (dir == null) {
            dir = System.getenv("STORAGE_DIR");
        }
        return new File(dir != null ? dir : "stubs/storage");
    }
}
