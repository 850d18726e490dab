/*
 * Backs a RecyclerView whose entries mix image names and banner AdViews. View type 0 binds a name
 * through Glide from Firebase Storage and wires its share and favourite buttons. View type 1 hosts
 * the stored AdView. Pages arrive through setLoaded, which appends to the same items list the
 * adapter was given. The favourites are read once at construction and decide each row's heart
 * icon.
 */
package images;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.gallery.AdViewHolder;
import app.ui.gallery.FavoriteClickListener;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdView;
import com.google.firebase.storage.FirebaseStorage;

import bridavia.diasdasemana.R;
import bridavia.diasdasemana.helper.MediaUtils;

import java.util.ArrayList;

import paging.LoadMoreListener;

import store.FavoritesStore;

/**
 * A category's rows (ImagesActivity, a page at a time) or the favourites (FavoritesActivity, all
 * at once). As in GalleryAdapter, String entries are image names and AdView entries banner rows.
 */
public final class ImagesAdapter extends RecyclerView.Adapter {
    public RecyclerView recyclerView;
    /** Entries per page; the activity's showPage reads it. */
    public int pageSize;
    /** Asked for the next page when the list is scrolled to its end. */
    public LoadMoreListener loadMoreListener;
    public final ArrayList<String> favorites;
    public final FavoritesStore favoritesStore;
    public final AppCompatActivity activity;
    /**
     * Kept as given, not copied; getItemCount and binding always read this one list.
     */
    public final ArrayList<Object> items;
    public final RequestManager glide;

    public ImagesAdapter(AppCompatActivity activity, ArrayList<Object> items, RequestManager glide) {
        this.activity = activity;
        this.items = items;
        // Built on the application context, not on the activity.
        this.favoritesStore = new FavoritesStore(activity.getApplicationContext(), 1);
        // Read once here; each bind checks a row's name against this list.
        this.favorites = this.favoritesStore.getFavorites();
        this.glide = glide;
    }

    /**
     * Appends a loaded page and shows its rows.
     */
    public final void setLoaded(ArrayList<Object> list) {
        int previousSize = items.size();
        items.addAll(list);
        // Only the new range is announced, starting at the old size. With 10 entries and a page of
        // 10, rows 10 to 19 are inserted and the existing rows are left as they are.
        notifyItemRangeInserted(previousSize, list.size());
    }

    @Override
    public final int getItemCount() {
        // A null list reads as zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 1 marks a banner row and type 0 an image name; onCreateViewHolder chooses the
        // layout by the same numbers.
        return items.get(position) instanceof AdView ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != 0) {
            // An AdView has one parent: it leaves any earlier row before joining this one.
            ViewGroup row = (ViewGroup) holder.itemView;
            AdView adView = (AdView) items.get(position);
            // Clears whatever this recycled row held before the banner is added.
            row.removeAllViews();
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            row.addView(adView);
            return;
        }

        // Type 0 rows are created as ImagesViewHolder in onCreateViewHolder, so this cast holds.
        ImagesViewHolder imagesHolder = (ImagesViewHolder) holder;
        String imageName = (String) items.get(position);
        // Every list names its images in the one storage folder, as GalleryAdapter does.
        if (MediaUtils.isContextAlive(activity)) {
            // asBitmap gives the ImageView a bitmap drawable, which is what ShareButtonListener
            // checks for. AUTOMATIC lets Glide choose what to keep on disk.
            glide.asBitmap()
                    .load(FirebaseStorage.getInstance().getReference("images-geral/" + imageName + ".jpg"))
                    .fitCenter().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imagesHolder.imageView);

            // Kind 0 makes the listener cast to ImagesAdapter and ImagesViewHolder.
            imagesHolder.shareButton.setOnClickListener(
                    new com.google.android.material.snackbar.ShareButtonListener(0, this, imagesHolder));
            // The icon and listeners are set on every bind, because holders are reused across
            // different names.
            imagesHolder.heartIcon.setImageResource(favorites.contains(imageName)
                    ? R.drawable.ic_heart_red_24dp : R.drawable.ic_heart_dark_24dp);
            imagesHolder.likeButton.setOnClickListener(
                    new FavoriteClickListener(this, imageName, imagesHolder, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than 0 gets the banner layout.
        if (type == 0) {
            return new ImagesViewHolder(inflater.inflate(R.layout.element_image, parent, false));
        }
        return new AdViewHolder(inflater.inflate(R.layout.element_ads, parent, false));
    }
}
