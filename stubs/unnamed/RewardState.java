// Stand-in for the rewarded-video state of the ads SDK.
package unnamed;

public class RewardState {
    public int status;
}
