/*
 * Holds the main screen's views: the toolbar, an ad container, a content container and the bottom
 * navigation, each found once by id. The activity inflates it, shows getRoot and then works
 * through the fields.
 */
package com.shengma.piano2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.shengma.piano2.R;

/**
 * View binding for R.layout.main_activity, written as the build would generate it.
 */
public final class MainActivityBinding {
  private final LinearLayout rootView;

  public final Toolbar toolbar;
  /**
   * The banner tests look at this container: it holds one child while a banner is shown and none
   * after it is closed or when ads are off.
   */
  public final FrameLayout layoutAd;
  /**
   * Container that holds the tab pages.
   */
  public final FrameLayout layoutContent;
  /**
   * Its items carry the ids home, er and mine, which the tests click to switch tabs.
   */
  public final BottomNavigationView navigation;

  private MainActivityBinding(View rootView) {
    this.rootView = (LinearLayout) rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    layoutAd = rootView.findViewById(R.id.layout_ad);
    layoutContent = rootView.findViewById(R.id.layout_content);
    navigation = rootView.findViewById(R.id.navigation);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MainActivityBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, so the root's XML layout attributes apply only once attached.
    return bind(inflater.inflate(R.layout.main_activity, null, false));
  }

  public static MainActivityBinding bind(View rootView) {
    return new MainActivityBinding(rootView);
  }
}
