/*
 * Binds a list of category items into RecyclerView rows. Each row shows an item's title, and
 * tapping it starts ImagesActivity with that item's category and title as Intent extras. The
 * activity is kept to build and launch that Intent, and the list is read directly on every count
 * and bind.
 */
package o5;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bridavia.diasdasemana.R;
import bridavia.diasdasemana.presentation.images.ImagesActivity;

import java.util.ArrayList;

import model.ImageConfig;

/**
 * One row per category; a click opens the category's images.
 */
public final class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoryHolder> {
    public final Activity activity;
    public ArrayList<ImageConfig.CategoryItem> items;

    public CategoriesAdapter(Activity activity, ArrayList<ImageConfig.CategoryItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public final CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_category, parent, false));
    }

    @Override
    public final void onBindViewHolder(CategoryHolder holder, int position) {
        // item is final so that the click lambda captures this row's item. A rebound holder gets a
        // new listener, which replaces the one from its earlier position.
        final ImageConfig.CategoryItem item = items.get(position);
        holder.title.setText(item.title);
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(activity, ImagesActivity.class);
            intent.putExtra("category", item.category);
            intent.putExtra("title", item.title);
            activity.startActivity(intent);
        });
    }

    public static final class CategoryHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public CategoryHolder(View view) {
            super(view);
            // The view is looked up once per holder, so binding only sets text.
            this.title = view.findViewById(R.id.tv_title);
        }
    }
}
