/*
 * Holds the home tab's entries and banner container from main_home_fragment, each found once by
 * id; inflate or bind builds it, and getRoot returns the ScrollView root for the fragment to show.
 * The tests find this tab's entries by id, for example item_kaoji reading 钢琴考级 and item_pai
 * reading 节拍器.
 */
package com.shengma.piano2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.shengma.piano2.R;

/**
 * View binding for R.layout.main_home_fragment, written as the build would generate it.
 */
public final class MainHomeFragmentBinding {
  /**
   * The root is a ScrollView here, unlike the LinearLayout root of the other tab bindings.
   */
  private final ScrollView rootView;

  public final TextView itemKaoji;
  public final TextView itemPianoGame;
  public final TextView itemPianoKey;
  public final TextView itemPai;
  public final TextView itemShipin1;
  public final TextView itemShipin2;
  public final TextView itemShipin3;
  public final TextView itemShipin4;
  public final TextView itemShipin5;
  public final TextView itemShipin6;
  /**
   * Container for a banner on this tab.
   */
  public final FrameLayout layoutBanner;

  private MainHomeFragmentBinding(View rootView) {
    // Throws ClassCastException if the layout's root is not a ScrollView.
    this.rootView = (ScrollView) rootView;
    itemKaoji = rootView.findViewById(R.id.item_kaoji);
    itemPianoGame = rootView.findViewById(R.id.item_piano_game);
    itemPianoKey = rootView.findViewById(R.id.item_piano_key);
    itemPai = rootView.findViewById(R.id.item_pai);
    itemShipin1 = rootView.findViewById(R.id.item_shipin1);
    itemShipin2 = rootView.findViewById(R.id.item_shipin2);
    itemShipin3 = rootView.findViewById(R.id.item_shipin3);
    itemShipin4 = rootView.findViewById(R.id.item_shipin4);
    itemShipin5 = rootView.findViewById(R.id.item_shipin5);
    itemShipin6 = rootView.findViewById(R.id.item_shipin6);
    // Each lookup gives null for an id missing from the layout, with no error.
    layoutBanner = rootView.findViewById(R.id.layout_banner);
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static MainHomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes get the matching LayoutParams;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.main_home_fragment, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainHomeFragmentBinding bind(View rootView) {
    return new MainHomeFragmentBinding(rootView);
  }
}
