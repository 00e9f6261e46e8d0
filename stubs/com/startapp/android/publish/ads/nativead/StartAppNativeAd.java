// Stand-in for the StartApp SDK's StartAppNativeAd: answers onFailedToReceiveAd unless a test has set testAds.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    /** Set by tests only: the ads the next load delivers. */
    public static ArrayList<NativeAdDetails> testAds;
    private ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }

    /**
     * Preferences are ignored; unlike the SDK, no network request is made.
     */
    public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        final ArrayList<NativeAdDetails> ads = testAds;
        testAds = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ads == null) {
                listener.onFailedToReceiveAd(this);
            } else {
                nativeAds = ads;
                listener.onReceiveAd(this);
            }
        });
        return true;
    }
}
