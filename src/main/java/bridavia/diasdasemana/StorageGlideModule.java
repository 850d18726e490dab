/*
 * Registers a loader so that Glide can fetch a StorageReference model as an InputStream.
 */
package bridavia.diasdasemana;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

/**
 * Lets Glide load a StorageReference, which the image rows pass to load(), through the storage
 * image loader.
 */
@GlideModule
public final class StorageGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // prepend puts this factory ahead of any loader already registered for the same model and
        // data types, so Glide tries it first; append would put it last.
        registry.prepend(StorageReference.class, InputStream.class, new FirebaseImageLoader.Factory());
    }
}
