/*
 * Holder for an ad row. It has no fields because GalleryAdapter moves the AdView into itemView on
 * every bind.
 */
package app.ui.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public AdViewHolder(View view) {
        super(view);
    }
}
