// Stand-in for the Pangle SDK: com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener.
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdInteractionListener {
    void onAdClicked();

    void onAdDismissed();

    void onAdShowed();

    void onUserEarnedReward(PAGRewardItem item);

    void onUserEarnedRewardFail(int code, String message);
}
