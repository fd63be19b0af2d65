/*
 * Holds typed references to the views of the activity_add_device layout: a ScrollView root with
 * two labels, two text inputs, a save button and a LinearLayout. Callers use the fields directly
 * instead of calling findViewById. Either inflate overload builds the view tree and passes it to
 * bind. bind can also wrap a tree inflated elsewhere; it looks up each required child by id and
 * throws on the first one that is absent. All fields are final and set once, so an instance stays
 * tied to the single tree it was built from.
 */
package com.sylanor.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylanor.nfc.R;

public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addorgDev;

  @NonNull
  public final TextView addserialDev;

  @NonNull
  public final Button btnsavedetailsDev;

  @NonNull
  public final EditText editAddorgDev;

  @NonNull
  public final EditText editTextDeviceDev;

  @NonNull
  public final LinearLayout needleLayout;

  /**
   * Private, so the only way to get an instance is through bind, after every listed view has been
   * found.
   */
  private ActivityAddDeviceBinding(@NonNull ScrollView rootView, @NonNull TextView addorgDev,
      @NonNull TextView addserialDev, @NonNull Button btnsavedetailsDev,
      @NonNull EditText editAddorgDev, @NonNull EditText editTextDeviceDev,
      @NonNull LinearLayout needleLayout) {
    this.rootView = rootView;
    this.addorgDev = addorgDev;
    this.addserialDev = addserialDev;
    this.btnsavedetailsDev = btnsavedetailsDev;
    this.editAddorgDev = editAddorgDev;
    this.editTextDeviceDev = editTextDeviceDev;
    this.needleLayout = needleLayout;
  }

  /**
   * Returns the same ScrollView that bind cast and stored; this is the view to hand to
   * setContentView or to a container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout_ attributes on the root element have no container to produce
   * layout params and are dropped; the root is not attached anywhere.
   */
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attach set to false, and the root is added by hand afterwards. The
   * parent therefore only supplies layout params unless attachToParent is true. When
   * attachToParent is true, parent must not be null, or addView throws.
   */
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookups run in a fixed order, and id is set before each one. If both edit_addorg_dev and
    // editTextDevice_dev were absent, id would hold edit_addorg_dev when the break happens, and
    // only that view is reported.
    missingId: {
      id = R.id.addorg_dev;
      TextView addorgDev = ViewBindings.findChildViewById(rootView, id);
      if (addorgDev == null) {
        break missingId;
      }

      id = R.id.addserial_dev;
      TextView addserialDev = ViewBindings.findChildViewById(rootView, id);
      if (addserialDev == null) {
        break missingId;
      }

      id = R.id.btnsavedetails_dev;
      Button btnsavedetailsDev = ViewBindings.findChildViewById(rootView, id);
      if (btnsavedetailsDev == null) {
        break missingId;
      }

      id = R.id.edit_addorg_dev;
      EditText editAddorgDev = ViewBindings.findChildViewById(rootView, id);
      if (editAddorgDev == null) {
        break missingId;
      }

      id = R.id.editTextDevice_dev;
      EditText editTextDeviceDev = ViewBindings.findChildViewById(rootView, id);
      if (editTextDeviceDev == null) {
        break missingId;
      }

      id = R.id.needle_layout;
      LinearLayout needleLayout = ViewBindings.findChildViewById(rootView, id);
      if (needleLayout == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a ScrollView; any other root type
      // throws ClassCastException here, after all children were found.
      return new ActivityAddDeviceBinding((ScrollView) rootView, addorgDev, addserialDev,
          btnsavedetailsDev, editAddorgDev, editTextDeviceDev, needleLayout);
    }
    // Converts the numeric id into its package:type/entry resource name so the exception text
    // shows which layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
