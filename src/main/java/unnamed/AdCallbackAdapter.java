/*
 * Forwards rewarded-video ad callbacks to a RewardHost. Every callback is empty except the close
 * callback, which grants the reward only when the shared RewardState status is 0 or 1.
 */
package unnamed;

public final class AdCallbackAdapter implements RewardListener
{
    public final RewardHost host;
    public final RewardState rewardState;

    public AdCallbackAdapter(RewardHost host, RewardState rewardState)
    {
        this.host = host;
        this.rewardState = rewardState;
    }

    @Override
    public final void onRewardedVideoLoaded()
    {
    }

    @Override
    public final void onRewardedVideoStarted()
    {
    }

    @Override
    public final void onRewardedVideoFailed(AdItem ad, String message, String state)
    {
    }

    @Override
    public final void onRewardedVideoCompleted()
    {
    }

    @Override
    public final void onRewardedVideoAdLeftApplication()
    {
    }

    @Override
    public final void onRewardedVideoAdClosed()
    {
        // The status is read when the ad closes, so any other status value closes the ad without
        // granting a reward.
        int status = rewardState.status;
        if (status == 0 || status == 1)
        {
            host.grantReward();
        }
    }
}
