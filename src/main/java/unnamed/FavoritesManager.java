/*
 * Stores favourite file paths as one string set in the "favorites" preferences. Each change reads
 * a copy, edits it and writes it back asynchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The favourite files: a set of paths kept in SharedPreferences.
 */
public class FavoritesManager {

    private final SharedPreferences prefs;

    public FavoritesManager(Context context) {
        prefs = context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
    }

    public Set<String> getAll() {
        // Returns a fresh copy, so callers and add/remove never edit the set the preferences
        // handed out.
        return new HashSet<>(prefs.getStringSet("paths", new HashSet<>()));
    }

    public boolean isFavorite(String path) {
        return getAll().contains(path);
    }

    public void add(String path) {
        Set<String> paths = getAll();
        // Adding a path already present changes nothing but still writes the set.
        paths.add(path);
        prefs.edit().putStringSet("paths", paths).apply();
    }

    public void remove(String path) {
        Set<String> paths = getAll();
        paths.remove(path);
        prefs.edit().putStringSet("paths", paths).apply();
    }
}
