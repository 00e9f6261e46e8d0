// Stand-in for the Google Mobile Ads AdView (banner): answers no fill (error 3) unless a test has set testFill.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    /** Set by tests only: the next banner load delivers an ad. */
    public static boolean testFill;
    public AdSize adSize;
    private AdCallback listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Ignores the id; AdView keeps it and throws if set twice.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdCallback listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean fill = testFill;
        testFill = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(3);
            }
        });
    }
}
