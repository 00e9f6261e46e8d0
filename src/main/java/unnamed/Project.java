package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** One animation: the photo, its points, the mask (null until painted) and the loop time in ms. */
public class Project {
    public final String photoPath;
    public final List<TimelineItem> items = new ArrayList<>();
    public Bitmap mask;
    /**
     * The default loop time in ms. load replaces it with the saved speed.
     */
    public int speed = 10000;

    public Project(String photoPath) {
        this.photoPath = photoPath;
    }
}
