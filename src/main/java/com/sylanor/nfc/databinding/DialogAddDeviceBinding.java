/*
 * Holds a reference to the single text input of the dialog_add_device layout, which has a
 * LinearLayout root. The inflate overloads create the tree and hand it to bind. bind looks up
 * editDeviceName and throws with its resource name if it is absent. Reading the entered text and
 * showing the dialog are left to callers, who reach the input through the final field.
 */
package com.sylanor.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylanor.nfc.R;

public final class DialogAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editDeviceName;

  /**
   * Private, so instances exist only after bind has found the input field.
   */
  private DialogAddDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editDeviceName) {
    this.rootView = rootView;
    this.editDeviceName = editDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, which suits handing the root to a dialog builder as its content view;
   * nothing is attached here.
   */
  @NonNull
  public static DialogAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The root is added to the parent
   * later, and only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static DialogAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With a single required view, the labelled block either returns the binding or breaks with id
    // set to editDeviceName.
    missingId: {
      id = R.id.editDeviceName;
      EditText editDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, or a ClassCastException is thrown.
      return new DialogAddDeviceBinding((LinearLayout) rootView, editDeviceName);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
