/*
 * Constants for the app's ad units and for the privacy policy page, which is read from the bundled
 * assets.
 */
package unnamed;

/**
 * Ad unit ids (placeholders) and the privacy policy page shipped in assets.
 */
public class AdConfig {
    public static final String privacyPolicyUrl = "file:///android_asset/privacy_policy.html";
    public static final String nativeAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String bannerAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * An alias: ADMOB_BANNER_ID and bannerAdUnitId hold the same string, so either name gives the
     * same unit.
     */
    public static final String ADMOB_BANNER_ID = bannerAdUnitId;
    public static final String INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String facebookNativeAdId = "XXXXXXXXXXXXXXX_XXXXXXXXXXXXXXX";
    public static final String FACEBOOK_BANNER_ID = "XXXXXXXXXXXXXXX_XXXXXXXXXXXXXXX";
}
