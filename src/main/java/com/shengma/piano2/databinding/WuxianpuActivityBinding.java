/*
 * Holds the toolbar, tab strip and list of wuxianpu_activity, each found once by id; an activity
 * inflates it, shows getRoot and then uses the fields.
 */
package com.shengma.piano2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.shengma.piano2.R;

/**
 * View binding for R.layout.wuxianpu_activity, written as the build would generate it.
 */
public final class WuxianpuActivityBinding {
  private final LinearLayout rootView;

  public final Toolbar toolbar;
  /**
   * The tab strip and the list are separate views, and this binding does not link them.
   */
  public final TabLayout tabLayout;
  public final RecyclerView recyclerView;

  private WuxianpuActivityBinding(View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout.
    this.rootView = (LinearLayout) rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    tabLayout = rootView.findViewById(R.id.tab_layout);
    // A missing id leaves its field null with no error.
    recyclerView = rootView.findViewById(R.id.recycler_view);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static WuxianpuActivityBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes wait until it is attached.
    return bind(inflater.inflate(R.layout.wuxianpu_activity, null, false));
  }

  public static WuxianpuActivityBinding bind(View rootView) {
    return new WuxianpuActivityBinding(rootView);
  }
}
