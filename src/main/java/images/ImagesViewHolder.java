package images;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import bridavia.diasdasemana.R;

/**
 * An image row of ImagesAdapter, from the element_image layout.
 */
public final class ImagesViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout shareButton;
    public final FrameLayout likeButton;
    public final ImageView imageView;
    public final ImageView heartIcon;

    public ImagesViewHolder(View view) {
        super(view);
        this.imageView = view.findViewById(R.id.iv_image);
        this.shareButton = view.findViewById(R.id.fl_share);
        this.likeButton = view.findViewById(R.id.fl_like);
        this.heartIcon = view.findViewById(R.id.iv_heart);
    }
}
