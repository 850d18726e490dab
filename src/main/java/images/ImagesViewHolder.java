/*
 * Reuses ImageViewHolder's controls unchanged; the separate class gives ShareButtonListener's
 * default kind something to cast to.
 */
package images;

import android.view.View;

import app.ui.gallery.ImageViewHolder;

/**
 * An image row of ImagesAdapter: the same element_image controls as GalleryAdapter's rows.
 */
public final class ImagesViewHolder extends ImageViewHolder {
    public ImagesViewHolder(View view) {
        super(view);
    }
}
