/*
 * Holds typed references to the list_item_device row layout: a device name label and a delete
 * image button under a LinearLayout root. The inflate overloads build one row and pass it to bind.
 * bind checks btnDelete and then tvDeviceName, and throws naming the first one not found. Each
 * binding covers exactly one inflated row, and its final fields give callers direct access to set
 * the text and attach a delete listener.
 */
package com.sylanor.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylanor.nfc.R;

public final class ListItemDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Private; instances come only from bind once both views have been found.
   */
  private ListItemDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnDelete,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the row's layout_ attributes, such as its width and height, are
   * not applied.
   */
  @NonNull
  public static ListItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent set to false gives the row layout params that match that
   * parent without adding it. This is needed when a container such as a list adds rows itself.
   * When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ListItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // btnDelete is checked before tvDeviceName, so a row missing both is reported as missing
    // btnDelete, and a row missing only the label is reported as missing tvDeviceName.
    missingId: {
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ListItemDeviceBinding((LinearLayout) rootView, btnDelete, tvDeviceName);
    }
    // Resolves the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
