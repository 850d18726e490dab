// Stand-in for FirebaseUI Storage's Glide loader: com.firebase.ui.storage.images.FirebaseImageLoader.
package com.firebase.ui.storage.images;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Lets Glide load a StorageReference: the fetcher opens the object's file on Glide's thread; a
 * missing file fails the load.
 */
public final class FirebaseImageLoader implements ModelLoader<StorageReference, InputStream> {
    @Override
    public LoadData<InputStream> buildLoadData(StorageReference reference, int width, int height, Options options) {
        return new LoadData<>(new ObjectKey(reference.getPath()), new Fetcher(reference));
    }

    @Override
    public boolean handles(StorageReference reference) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<StorageReference, InputStream> {
        @Override
        public ModelLoader<StorageReference, InputStream> build(MultiModelLoaderFactory factory) {
            return new FirebaseImageLoader();
        }

        @Override
        public void teardown() {
        }
    }

    static final class Fetcher implements DataFetcher<InputStream> {
        final StorageReference reference;
        InputStream stream;

        Fetcher(StorageReference reference) {
            this.reference = reference;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            try {
                // The real loader streams the object from Cloud Storage through getStream(); this
                // one reads a local file under the storage's folder instead.
                stream = new FileInputStream(new File(reference.getStorage().getFolder(), reference.getPath()));
            } catch (IOException e) {
                callback.onLoadFailed(e);
                return;
            }
            callback.onDataReady(stream);
        }

        @Override
        public void cleanup() {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                    // Nothing left to release.
                }
            }
        }

        // The file opens in one step, so there is nothing in flight to stop.
        @Override
        public void cancel() {
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
