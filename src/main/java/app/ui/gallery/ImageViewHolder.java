/*
 * Caches the four views of an image row (the picture, the share and like buttons, and the heart
 * icon). They are looked up once when the row is inflated, so binding does not search the layout
 * again.
 */
package app.ui.gallery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import bridavia.diasdasemana.R;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout shareButton;
    public final FrameLayout likeButton;
    public final ImageView imageView;
    public final ImageView heartIcon;

    public ImageViewHolder(View view) {
        super(view);
        this.imageView = view.findViewById(R.id.iv_image);
        this.shareButton = view.findViewById(R.id.fl_share);
        this.likeButton = view.findViewById(R.id.fl_like);
        this.heartIcon = view.findViewById(R.id.iv_heart);
    }
}
