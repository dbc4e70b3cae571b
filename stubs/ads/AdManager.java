/*
 * Each ad method here has an empty body: calls return at once, and no container, listener or cache
 * changes.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Stand-in for the ad service (interstitials, banners and feed ads). No ad is served here, so the
 * listeners that wait for an ad are never called.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public interface InterstitialListener {
        void onAdLoaded();

        void onAdClose();
    }

    public interface AdListener {
        void onAdShow();

        void onAdClose();
    }

    public interface BannerListener {
        void onBannerLoaded(TTNativeExpressAd bannerAd);
    }

    public interface FeedListener {
        void onFeedLoaded(List<TTFeedAd> feedAds);
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadInterstitial(Activity activity, int id, InterstitialListener listener) {
    }

    public void showInterstitial(Activity activity, int id) {
    }

    public void showInterstitial(Activity activity, int id, AdListener listener) {
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }

    public void loadBanner(Activity activity, ViewGroup container, int width, int height, String tag, BannerListener listener) {
    }

    public void loadFeedAds(Activity activity, int width, int height, String cacheKey, FeedListener listener) {
    }

    public void releaseFeedAds(String cacheKey) {
    }

    public void recordClick() {
    }
}
