/*
 * Toggles an image in the favorites list when its heart button is clicked, for GalleryAdapter
 * (kind 0) or ImagesAdapter (any other kind). Each click rebuilds the adapter's list from
 * FavoritesStore. It then adds the name and shows the red heart if the name is absent, or removes
 * it and shows the dark heart if present. Finally the whole list is saved back. Because the list
 * is reloaded on every click, the toggle acts on what the store holds now, not on what the adapter
 * loaded earlier.
 */
package app.ui.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bridavia.diasdasemana.R;

import images.ImagesAdapter;
import images.ImagesViewHolder;

import java.util.ArrayList;

import store.FavoritesStore;

public final class FavoriteClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final RecyclerView.Adapter adapter;
    public final String imageName;

    public FavoriteClickListener(RecyclerView.Adapter adapter, String imageName, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.imageName = imageName;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                GalleryAdapter galleryAdapter = (GalleryAdapter) this.adapter;
                ImageViewHolder imageViewHolder = (ImageViewHolder) this.holder;
                // Clear followed by addAll replaces the contents in place. The adapter keeps the
                // same list object, which it reads when binding to pick the heart icon.
                galleryAdapter.favorites.clear();
                FavoritesStore store = galleryAdapter.favoritesStore;
                ArrayList favorites = galleryAdapter.favorites;
                favorites.addAll(store.getFavorites());
                String name = this.imageName;
                // contains and remove compare with String.equals. remove(Object) drops only the
                // first equal entry.
                if (!favorites.contains(name)) {
                    favorites.add(name);
                    imageViewHolder.heartIcon.setImageResource(R.drawable.ic_heart_red_24dp);
                } else {
                    favorites.remove(name);
                    imageViewHolder.heartIcon.setImageResource(R.drawable.ic_heart_dark_24dp);
                }
                // The full list is written back after each toggle, including entries that came
                // from the store.
                store.saveFavorites(favorites);
                return;
            default:
                // This is the same toggle for ImagesAdapter and ImagesViewHolder, using that
                // adapter's own list and store.
                ImagesAdapter imagesAdapter = (ImagesAdapter) this.adapter;
                ImagesViewHolder imagesViewHolder = (ImagesViewHolder) this.holder;
                imagesAdapter.favorites.clear();
                FavoritesStore imagesStore = imagesAdapter.favoritesStore;
                ArrayList imagesFavorites = imagesAdapter.favorites;
                imagesFavorites.addAll(imagesStore.getFavorites());
                String selectedImage = this.imageName;
                if (!imagesFavorites.contains(selectedImage)) {
                    imagesFavorites.add(selectedImage);
                    imagesViewHolder.heartIcon.setImageResource(R.drawable.ic_heart_red_24dp);
                } else {
                    imagesFavorites.remove(selectedImage);
                    imagesViewHolder.heartIcon.setImageResource(R.drawable.ic_heart_dark_24dp);
                }
                imagesStore.saveFavorites(imagesFavorites);
                return;
        }
    }
}
