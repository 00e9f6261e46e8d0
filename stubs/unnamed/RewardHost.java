// Stand-in for the rewarded-video host of the ads SDK.
package unnamed;

public interface RewardHost {
    void grantReward();
}
