// Stand-in for the Google Mobile Ads AdListener: callers override what they need.
package unnamed;

public class AdCallback {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
