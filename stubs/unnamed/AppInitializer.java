// Stand-in for a library's app-start initializer (the sources do not name it): nothing to set up.
package unnamed;

import android.content.Context;

public class AppInitializer {
    private static final AppInitializer instance = new AppInitializer();

    public static AppInitializer getInstance(Context context) {
        return instance;
    }

    public void initialize() {
    }
}
