/*
 * Feeds the daily screen's RecyclerView with a mixed list in which each item is either an image
 * name String or a ready AdView. getItemViewType maps AdView to type 1 and everything else to type
 * 0. onCreateViewHolder inflates the matching row. onBindViewHolder either moves the AdView into
 * its row, or loads the image from Firebase Storage with Glide and wires the share and favorite
 * buttons. The favorites list is read from FavoritesStore once at construction, and
 * FavoriteClickListener keeps it in step afterwards.
 */
package app.ui.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.CallbackAdapter;

import callbacks.AdapterCallback;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdView;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import bridavia.diasdasemana.R;
import bridavia.diasdasemana.helper.MediaUtils;
import bridavia.diasdasemana.presentation.daily.DailyActivity;

import java.util.ArrayList;

import store.FavoritesStore;

public final class GalleryAdapter extends RecyclerView.Adapter {
   public RecyclerView recyclerView;
   public CallbackAdapter adManager;
   /**
    * Shared with FavoriteClickListener, which rebuilds it in place. Binding reads it to choose the
    * heart icon.
    */
   public final ArrayList<String> favorites;
   public final FavoritesStore favoritesStore;
   public final DailyActivity activity;
   public int spanCount = 1;
   public int adEvery = 4;
   public boolean showAds = true;
   /** Entries per page; the activity's showPage reads it. */
   public int pageSize;
   /** Asked for the next page when the list is scrolled to its end. */
   public AdapterCallback callback;
   /**
    * Items must be String or AdView. Any other type is treated as an image and fails the String
    * cast during bind.
    */
   public final ArrayList<Object> items;
   public final RequestManager glide;

   public GalleryAdapter(DailyActivity activity, ArrayList<Object> items, RequestManager glide) {
      this.activity = activity;
      this.items = items;
      // The store is opened with argument 1. This same store object is handed to every
      // FavoriteClickListener the adapter creates.
      this.favoritesStore = new FavoritesStore(activity.getApplicationContext(), 1);
      this.favorites = this.favoritesStore.getFavorites();
      this.glide = glide;
   }

   /** Appends a page; the caller notifies the inserted range. */
   public final void updateList(ArrayList<Object> list) {
      // This changes the list the constructor received, since items is that same object.
      this.items.addAll(list);
   }

   @Override
   public final int getItemCount() {
      // Ads and images are counted alike, and a null list counts as empty.
      return this.items != null ? this.items.size() : 0;
   }

   @Override
   public final int getItemViewType(int position) {
      // For the list ["a", adView, "b"], positions 0 and 2 give type 0 and position 1 gives type
      // 1.
      return this.items.get(position) instanceof AdView ? 1 : 0;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      int viewType = this.getItemViewType(position);
      ViewGroup row;
      if (viewType != 0) {
         try {
            AdViewHolder holderAds = (AdViewHolder) holder;
            AdView adView = (AdView) items.get(position);
            row = (ViewGroup) holderAds.itemView;
            // A recycled ad row may still hold an earlier AdView, so it is emptied first.
            if (row.getChildCount() > 0) {
               row.removeAllViews();
            }

            // An AdView can have only one parent. If another row still holds it, it is detached
            // there first, otherwise addView would throw IllegalStateException.
            if (adView.getParent() != null) {
               ((ViewGroup) adView.getParent()).removeView(adView);
            }

            row.addView(adView);
            return;
         } catch (Exception e) {
            e.printStackTrace();
            return;
         }
      }

      ImageViewHolder holderImages = (ImageViewHolder) holder;
      String imageName = (String) items.get(position);
      StorageReference imageRef;
      // The path is built as images-geral/<name>.jpg, so the name "sunday" maps to
      // images-geral/sunday.jpg.
      imageRef = FirebaseStorage.getInstance().getReference("images-geral/" + imageName + ".jpg");

      // If the activity is no longer alive, neither the image load nor the button listeners are
      // set, so a recycled row keeps its earlier content and handlers.
      if (MediaUtils.isContextAlive(this.activity)) {
         // The image is loaded as a bitmap and scaled with fitCenter. AUTOMATIC lets Glide choose
         // what to cache on disk for this remote source.
         this.glide.asBitmap().load(imageRef).fitCenter().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
          .into(holderImages.imageView);

         holderImages.shareButton.setOnClickListener(
          new com.google.android.material.snackbar.ShareButtonListener(
           1, this, holderImages));

         // The heart colour comes from the adapter's cached list, not from a fresh read of the
         // store.
         boolean isFavorite = this.favorites.contains(imageName);
         if (isFavorite) {
            holderImages.heartIcon.
             setImageResource(R.drawable.ic_heart_red_24dp);
         } else {
            holderImages.heartIcon.
             setImageResource(R.drawable.ic_heart_dark_24dp);
         }

         // A new listener is made on each bind and captures this row's name, so a recycled holder
         // toggles the image it currently shows.
         holderImages.likeButton.setOnClickListener(
          new FavoriteClickListener(this, imageName, holderImages, 0));
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Type 0 gets an image row, and any other type gets an ad row.
      if (viewType == 0) {
         View imgLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_image, parent, false);
         return new ImageViewHolder(imgLayout);
      } else {
         View adsLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_ads, parent, false);
         return new AdViewHolder(adsLayout);
      }
   }
}
