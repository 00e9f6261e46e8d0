/*
 * Swaps the gallery's shown fragment on each tab selection, building a new album-list fragment
 * every time; unselecting or reselecting a tab does nothing.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.obretec.photoinmotion.movepic.gallery.GalleryActivity;

/**
 * Shows the selected tab's album list: tab 0 all albums, tab 1 the Instagram albums.
 */
public class GalleryTabListener implements TabLayout.OnTabSelectedListener {

    public final GalleryActivity activity;

    public GalleryTabListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any position other than 0 gets the Instagram list, not only position 1.
        activity.showFragment(tab.getPosition() == 0
                ? TabFragments.createPhotoFragment() : TabFragments.createInstagramFragment());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
