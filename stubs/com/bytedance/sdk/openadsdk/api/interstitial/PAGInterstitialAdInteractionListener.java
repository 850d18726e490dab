// Stand-in for the Pangle SDK: com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener.
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdInteractionListener {
    void onAdClicked();

    void onAdDismissed();

    void onAdShowed();
}
