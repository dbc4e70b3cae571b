/*
 * Holds the entries of the mine tab and its banner container, found once by id in
 * main_mine_fragment; inflate or bind builds it, and getRoot gives the root for the fragment. The
 * test finds item_clear_cache here by its text 清除缓存.
 */
package com.shengma.piano2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.shengma.piano2.R;

/**
 * View binding for R.layout.main_mine_fragment, written as the build would generate it.
 */
public final class MainMineFragmentBinding {
  private final LinearLayout rootView;

  public final TextView itemShouVideo;
  public final TextView itemHouVideo;
  public final TextView itemContract;
  public final TextView itemAbout;
  public final TextView itemClearCache;
  public final FrameLayout layoutBanner;

  private MainMineFragmentBinding(View rootView) {
    // Throws ClassCastException unless the layout's root is a LinearLayout.
    this.rootView = (LinearLayout) rootView;
    itemShouVideo = rootView.findViewById(R.id.item_shou_video);
    itemHouVideo = rootView.findViewById(R.id.item_hou_video);
    itemContract = rootView.findViewById(R.id.item_contract);
    itemAbout = rootView.findViewById(R.id.item_about);
    itemClearCache = rootView.findViewById(R.id.item_clear_cache);
    // A lookup for an id the layout lacks leaves its field null.
    layoutBanner = rootView.findViewById(R.id.layout_banner);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MainMineFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the root's layout attributes use the
    // parent's LayoutParams type.
    View root = inflater.inflate(R.layout.main_mine_fragment, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainMineFragmentBinding bind(View rootView) {
    return new MainMineFragmentBinding(rootView);
  }
}
