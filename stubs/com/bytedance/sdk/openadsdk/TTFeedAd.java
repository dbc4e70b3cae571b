package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * Stand-in for the ad SDK's feed ad. The ad stand-in (ads.AdManager) hands none over.
 */
public interface TTFeedAd {

    View getAdView();

    void destroy();
}
