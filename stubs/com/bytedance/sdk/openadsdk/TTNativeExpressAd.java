package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's banner ad. The ad stand-in (ads.AdManager) hands none over.
 */
public interface TTNativeExpressAd {

    void destroy();
}
