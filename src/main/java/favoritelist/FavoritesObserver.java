/*
 * Observes the signed-in user and, for each non-null user, puts a fresh ImagesAdapter over the
 * favourite names into the activity's list. It then swaps the loading view for the list and shows
 * the ad container.
 */
package favoritelist;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.RequestManager;
import com.google.firebase.auth.FirebaseUser;

import bridavia.diasdasemana.presentation.favorites.FavoritesActivity;

import images.ImagesAdapter;

import java.util.ArrayList;

/**
 * Shows all the favourites at once when a user is signed in; this list has no paging and no
 * banner rows.
 */
public final class FavoritesObserver implements Observer<FirebaseUser> {
    public final FavoritesActivity activity;
    public final ArrayList<String> favorites;
    public final RequestManager glide;

    public FavoritesObserver(FavoritesActivity activity, ArrayList<String> favorites, RequestManager glide) {
        this.activity = activity;
        this.favorites = favorites;
        this.glide = glide;
    }

    @Override
    public final void onChanged(FirebaseUser user) {
        // Unlike the category observers, there is no empty-list check here, so every non-null user
        // rebuilds the adapter.
        if (user == null) return;
        FavoritesActivity activity = this.activity;
        // The adapter gets a copy of the names, so its changes leave this observer's list alone.
        // No page size or load listener is set, so all rows show at once.
        ImagesAdapter adapter = new ImagesAdapter(activity, new ArrayList<>(favorites), glide);
        adapter.recyclerView = activity.recyclerView;
        activity.recyclerView.setAdapter(adapter);

        activity.loadingLayout.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.adContainer.setVisibility(View.VISIBLE);
    }
}
