/*
 * Third tab of the main screen: it wires five items, four of which record a click with the ad
 * manager before opening a screen, while the fifth clears the app cache and reports the freed
 * size. A banner ad is requested into layoutBanner when the view is created. The ad object arrives
 * later through setBannerAd and is destroyed along with the view.
 */
package com.draromex.education.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.draromex.showlib.video.VideoHouActivity;
import com.draromex.showlib.video.VideoShouActivity;
import com.draromex.utillib.activity.BaseFragment;
import com.draromex.zcpagelib.ZCAboutActivity;
import com.draromex.zcpagelib.ZCContractActivity;
import com.shengma.piano2.databinding.MainMineFragmentBinding;

import ads.AdManager;

import java.io.File;

import util.DimenUtils;

public class MineFragment extends BaseFragment {

    private MainMineFragmentBinding binding;
    /**
     * Delivered asynchronously by setBannerAd; it stays null until then and is reset to null in
     * onDestroyView.
     */
    private TTNativeExpressAd bannerAd;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainMineFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // destroy runs only if the ad was delivered, and clearing the field afterwards keeps a
        // later view teardown from destroying the same ad twice.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = null;

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.itemShouVideo.setOnClickListener(this::openShouVideo);
        binding.itemHouVideo.setOnClickListener(this::openHouVideo);
        binding.itemContract.setOnClickListener(this::openContract);
        binding.itemAbout.setOnClickListener(this::openAbout);
        binding.itemClearCache.setOnClickListener(this::clearCache);

        loadBannerAd();
    }

    private void openShouVideo(View view) {
        AdManager.getInstance().recordClick();

        VideoShouActivity.start(requireContext());
    }

    private void openHouVideo(View view) {
        AdManager.getInstance().recordClick();

        VideoHouActivity.start(requireContext());
    }

    private void openContract(View view) {
        AdManager.getInstance().recordClick();

        ZCContractActivity.start(requireContext());
    }

    private void openAbout(View view) {
        AdManager.getInstance().recordClick();

        ZCAboutActivity.start(requireContext());
    }

    private void clearCache(View view) {
        File cacheDir = requireContext().getCacheDir();
        // The size is measured before deleting, so the toast reports what was freed; listFiles
        // returns null if the directory cannot be read, and then nothing is deleted.
        String size = DimenUtils.getCacheSize(cacheDir);
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                DimenUtils.deleteFile(file);
            }
        }
        showToast("释放" + size);
    }

    private void loadBannerAd() {
        String tag = MineFragment.class.getSimpleName() + "-banner";
        // Screen width minus 17dp margins on both sides, at a 300:45 aspect ratio
        int width = DimenUtils.getScreenWidth(requireContext()) - (DimenUtils.dp2px(requireContext(), 17f) * 2);
        // For example, a 1080px screen at density 3 gives 1080 − 2×51 = 978 wide, and 978 / 300 ×
        // 45 = 146.7, truncated to 146 tall.
        int height = (int) (width / 300f * 45f);
        // The tag names the slot after this class, and setBannerAd receives the ad once it has
        // loaded.
        AdManager.getInstance().loadBanner(requireActivity(), binding.layoutBanner, width, height, tag, this::setBannerAd);
    }

    private void setBannerAd(TTNativeExpressAd bannerAd) {
        this.bannerAd = bannerAd;
    }
}
