/*
 * Holds the inflated video_item_popup layout, whose root is itself a TextView, together with its
 * watch-later view for the code that builds the popup.
 */
package com.draromex.showlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.draromex.showlib.R;

/**
 * View binding for R.layout.video_item_popup, written as the build would generate it.
 */
public final class VideoItemPopupBinding {
  private final TextView rootView;

  public final TextView tvWatchLater;

  private VideoItemPopupBinding(View rootView) {
    // The cast requires the layout's root to be a TextView; any other root throws
    // ClassCastException.
    this.rootView = (TextView) rootView;
    tvWatchLater = rootView.findViewById(R.id.tv_watch_later);
  }

  public TextView getRoot() {
    return rootView;
  }

  public static VideoItemPopupBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent, so the caller attaches the root itself.
    return bind(inflater.inflate(R.layout.video_item_popup, null, false));
  }

  public static VideoItemPopupBinding bind(View rootView) {
    return new VideoItemPopupBinding(rootView);
  }
}
