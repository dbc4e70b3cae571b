package com.draromex.utillib.activity;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's tab pages.
 */
public class BaseFragment extends Fragment {

    protected void showToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
