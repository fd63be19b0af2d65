/*
 * Holds typed references to the activity_test layout: a save button, a spinner and a text view
 * under a LinearLayout root. The inflate overloads create the tree and pass it to bind. bind finds
 * each child by id in a fixed order and either returns a binding or throws naming the first
 * missing id. Contents such as the spinner's entries or the text are left to callers, who reach
 * the views through the final public fields.
 */
package com.sylanor.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylanor.nfc.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveSerial;

  /**
   * Only the reference is held; no adapter is set on the spinner here, so it has no entries until
   * a caller provides one.
   */
  @NonNull
  public final Spinner spinnerSerials;

  @NonNull
  public final TextView tvOrgName;

  /**
   * Private; bind is the single place that creates instances, and it does so only once every view
   * has been found.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnSaveSerial,
      @NonNull Spinner spinnerSerials, @NonNull TextView tvOrgName) {
    this.rootView = rootView;
    this.btnSaveSerial = btnSaveSerial;
    this.spinnerSerials = spinnerSerials;
    this.tvOrgName = tvOrgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes do not become layout params, and nothing is
   * attached.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true the root is added afterwards through
   * addView, which requires a non-null parent.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is assigned before each lookup. If spinnerSerials and tvOrgName were both missing, the
    // break happens while id holds spinnerSerials, and only that id is reported.
    missingId: {
      id = R.id.btnSaveSerial;
      Button btnSaveSerial = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSerial == null) {
        break missingId;
      }

      id = R.id.spinnerSerials;
      Spinner spinnerSerials = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSerials == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityTestBinding((LinearLayout) rootView, btnSaveSerial, spinnerSerials,
          tvOrgName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
