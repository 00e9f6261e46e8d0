// Stand-in for the rewarded-video listener of the ads SDK.
package unnamed;

public interface RewardListener {
    void onRewardedVideoLoaded();
    void onRewardedVideoStarted();
    void onRewardedVideoFailed(AdItem ad, String message, String state);
    void onRewardedVideoCompleted();
    void onRewardedVideoAdLeftApplication();
    void onRewardedVideoAdClosed();
}
