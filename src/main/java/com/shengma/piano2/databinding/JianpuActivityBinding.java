/*
 * Holds the toolbar and list of the jianpu_activity layout, each looked up once by id, so an
 * activity can call inflate, pass getRoot to setContentView and then use the fields directly.
 */
package com.shengma.piano2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.shengma.piano2.R;

/**
 * View binding for R.layout.jianpu_activity, written as the build would generate it.
 */
public final class JianpuActivityBinding {
  private final LinearLayout rootView;

  public final Toolbar toolbar;
  public final RecyclerView recyclerView;

  private JianpuActivityBinding(View rootView) {
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    this.rootView = (LinearLayout) rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    // findViewById returns null for an id the layout lacks, and the field then stays null without
    // any error.
    recyclerView = rootView.findViewById(R.id.recycler_view);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static JianpuActivityBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the root's XML layout attributes are only applied once it is
    // attached.
    return bind(inflater.inflate(R.layout.jianpu_activity, null, false));
  }

  public static JianpuActivityBinding bind(View rootView) {
    return new JianpuActivityBinding(rootView);
  }
}
