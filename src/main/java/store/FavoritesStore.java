/*
 * Reads and writes the user's favourite image names as one JSON string in shared preferences.
 * Every call goes back to the preferences, and nothing is cached here.
 */
package store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The favourite image names, kept as a JSON array in SharedPreferences USER_PREFS under
 * "favoritos", where FavoritesActivity reads them too.
 */
public final class FavoritesStore {
    public final int kind;
    public final SharedPreferences prefs;

    public FavoritesStore(Context context, int kind) {
        this.kind = kind;
        this.prefs = context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
    }

    /**
     * A missing or unparsable value gives an empty list.
     */
    public final ArrayList<String> getFavorites() {
        ArrayList<String> favorites = new ArrayList<>();
        String json = prefs.getString("favoritos", null);
        if (json != null) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    // optString returns a non-string element in its string form.
                    favorites.add(array.optString(i));
                }
            } catch (JSONException e) {
            }
        }
        return favorites;
    }

    public final void saveFavorites(ArrayList<String> favorites) {
        // The whole list replaces the old value, so callers must pass the complete list. apply()
        // writes asynchronously.
        prefs.edit().putString("favoritos", new JSONArray(favorites).toString()).apply();
    }
}
