// Stand-in for Firebase Cloud Storage: com.google.firebase.storage.StorageReference.
package com.google.firebase.storage;

/**
 * Names one object by its path. Equal paths are equal references, so Glide can key its cache on it.
 */
public final class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageReference && ((StorageReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        // Gives only the path, whereas a Firebase reference prints a URI that also names the
        // bucket.
        return path;
    }
}
