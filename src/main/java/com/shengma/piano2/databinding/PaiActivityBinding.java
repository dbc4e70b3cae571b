/*
 * Holds the views of pai_activity, each found once by id: the toolbar, a pointer image, a
 * signature label, a text field for the speed and a start button. An activity inflates it, passes
 * getRoot to setContentView and then works through the fields.
 */
package com.shengma.piano2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import com.shengma.piano2.R;

/**
 * View binding for R.layout.pai_activity, written as the build would generate it.
 */
public final class PaiActivityBinding {
  private final LinearLayout rootView;

  public final Toolbar toolbar;
  public final AppCompatImageView ivPointer;
  public final TextView tvSignature;
  /**
   * The speed arrives as text, so whoever reads it has to parse the number.
   */
  public final EditText etSpeed;
  public final Button btnStart;

  private PaiActivityBinding(View rootView) {
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    this.rootView = (LinearLayout) rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    ivPointer = rootView.findViewById(R.id.iv_pointer);
    tvSignature = rootView.findViewById(R.id.tv_signature);
    etSpeed = rootView.findViewById(R.id.et_speed);
    // A missing id leaves its field null rather than failing.
    btnStart = rootView.findViewById(R.id.btn_start);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PaiActivityBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout attributes apply only after it is attached.
    return bind(inflater.inflate(R.layout.pai_activity, null, false));
  }

  public static PaiActivityBinding bind(View rootView) {
    return new PaiActivityBinding(rootView);
  }
}
