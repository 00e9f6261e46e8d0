/*
 * Holds a fixed list of three promoted apps, filled once when the class loads. Each entry keeps a
 * display name, a store link and the asset path of its icon.
 */
package unnamed;

import java.util.ArrayList;

/** An app promoted on the start screen: its name, store link and icon. */
public class AppPromo {
    public static ArrayList<AppPromo> promoList = new ArrayList<>();

    static {
        promoList.add(new AppPromo("Sky Notes", "market://details?id=com.example.skynotes", "sky_notes"));
        promoList.add(new AppPromo("Leaf Timer", "market://details?id=com.example.leaftimer", "leaf_timer"));
        promoList.add(new AppPromo("Coral Draw", "market://details?id=com.example.coraldraw", "coral_draw"));
    }

    public CharSequence appName;
    public String appUrl;
    public String imageUrl;

    public AppPromo(CharSequence appName, String appUrl, String icon) {
        this.appName = appName;
        this.appUrl = appUrl;
        // The icon name becomes a PNG file name under the assets' promo folder.
        this.imageUrl = "file:///android_asset/promo/" + icon + ".png";
    }
}
