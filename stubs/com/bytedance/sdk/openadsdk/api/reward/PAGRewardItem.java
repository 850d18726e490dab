// Stand-in for the Pangle SDK: com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem.
package com.bytedance.sdk.openadsdk.api.reward;

/**
 * The reward a rewarded ad grants; only passed through here.
 */
public final class PAGRewardItem {
}
