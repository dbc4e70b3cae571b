/*
 * Second tab of the main screen: it inflates its layout through view binding and wires four items,
 * so each tap first records a click with the ad manager and then launches a screen. Two of the
 * items open ShipinActivity with the numbers 7 and 8, which continue the numbers 1 to 6 used by
 * HomeFragment.
 */
package com.draromex.education.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draromex.education.activity.other.JianpuActivity;
import com.draromex.education.activity.other.ShipinActivity;
import com.draromex.education.activity.other.WuxianpuActivity;
import com.draromex.utillib.activity.BaseFragment;
import com.shengma.piano2.databinding.MainErFragmentBinding;

import ads.AdManager;

public class ErFragment extends BaseFragment {

    /**
     * Set in onCreateView and read in onViewCreated, which runs after it, so the listeners always
     * find it filled.
     */
    private MainErFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainErFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.itemWuxianpu.setOnClickListener(this::openWuxianpu);
        binding.itemJianpu.setOnClickListener(this::openJianpu);
        binding.itemShipin7.setOnClickListener(this::openShipin7);
        binding.itemShipin8.setOnClickListener(this::openShipin8);
    }

    /**
     * Each handler ignores its View argument, which exists only so it can be passed as a
     * View.OnClickListener method reference.
     */
    private void openWuxianpu(View view) {
        AdManager.getInstance().recordClick();

        WuxianpuActivity.start(requireContext());
    }

    private void openJianpu(View view) {
        AdManager.getInstance().recordClick();

        JianpuActivity.start(requireContext());
    }

    private void openShipin7(View view) {
        AdManager.getInstance().recordClick();

        ShipinActivity.start(requireContext(), 7);
    }

    private void openShipin8(View view) {
        AdManager.getInstance().recordClick();

        ShipinActivity.start(requireContext(), 8);
    }
}
