/*
 * Callback fired when the user earns a rewarded ad's reward.
 */
package com.tordaZo;

public interface CygnusRewardedAdListener {
    void onUserEarnedReward();
}
