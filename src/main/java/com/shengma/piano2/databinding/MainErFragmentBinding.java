/*
 * Holds the four text entries of the main_er_fragment tab, found once by id; inflate or bind
 * builds it from a view, and getRoot returns the view for the fragment to show.
 */
package com.shengma.piano2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.shengma.piano2.R;

/**
 * View binding for R.layout.main_er_fragment, written as the build would generate it.
 */
public final class MainErFragmentBinding {
  private final LinearLayout rootView;

  public final TextView itemWuxianpu;
  public final TextView itemJianpu;
  /**
   * The two video entries are distinct views; only the layout's ids separate them.
   */
  public final TextView itemShipin7;
  public final TextView itemShipin8;

  private MainErFragmentBinding(View rootView) {
    this.rootView = (LinearLayout) rootView;
    itemWuxianpu = rootView.findViewById(R.id.item_wuxianpu);
    itemJianpu = rootView.findViewById(R.id.item_jianpu);
    itemShipin7 = rootView.findViewById(R.id.item_shipin7);
    itemShipin8 = rootView.findViewById(R.id.item_shipin8);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MainErFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the parent's LayoutParams type is used for
    // the root's XML layout attributes, and adding happens below only when asked.
    View root = inflater.inflate(R.layout.main_er_fragment, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainErFragmentBinding bind(View rootView) {
    return new MainErFragmentBinding(rootView);
  }
}
