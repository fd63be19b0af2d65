/*
 * Binds the menu layout, a ScrollView holding two buttons, to one object so callers reach both
 * buttons through the btnDockAudit and btnNfcTag fields. The inflate overloads build the tree and
 * delegate to bind. bind checks both ids in order and throws an exception naming the first one
 * that is missing.
 */
package com.sylanor.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylanor.nfc.R;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDockAudit;

  @NonNull
  public final Button btnNfcTag;

  private ActivityMenuBinding(@NonNull ScrollView rootView, @NonNull Button btnDockAudit,
      @NonNull Button btnNfcTag) {
    this.rootView = rootView;
    this.btnDockAudit = btnDockAudit;
    this.btnNfcTag = btnNfcTag;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      // This needs a non-null parent, because the inflate call above never attaches the root by
      // itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDockAudit;
      Button btnDockAudit = ViewBindings.findChildViewById(rootView, id);
      if (btnDockAudit == null) {
        break missingId;
      }

      id = R.id.btnNfcTag;
      Button btnNfcTag = ViewBindings.findChildViewById(rootView, id);
      if (btnNfcTag == null) {
        break missingId;
      }

      return new ActivityMenuBinding((ScrollView) rootView, btnDockAudit, btnNfcTag);
    }
    // getResourceName returns the full package:type/entry name. If btnDockAudit is absent, the
    // second lookup never runs, so only that id is reported even when both buttons are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
