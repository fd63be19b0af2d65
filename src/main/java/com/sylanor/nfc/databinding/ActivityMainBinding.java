/*
 * Binds the inflated main layout, whose root is a ConstraintLayout, to one object that exposes the
 * camera SurfaceView and the barcode line View. inflate builds the tree from
 * R.layout.activity_main and calls bind. bind looks up both ids in order and either returns the
 * binding or throws an exception naming the first id that is missing.
 */
package com.sylanor.nfc.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylanor.nfc.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View barcodeLine;

  @NonNull
  public final SurfaceView cameraSurfaceView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View barcodeLine,
      @NonNull SurfaceView cameraSurfaceView) {
    this.rootView = rootView;
    this.barcodeLine = barcodeLine;
    this.cameraSurfaceView = cameraSurfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against a real parent but with attach false lets the root get layout params for
    // that parent. The addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barcode_line;
      View barcodeLine = ViewBindings.findChildViewById(rootView, id);
      if (barcodeLine == null) {
        break missingId;
      }

      id = R.id.cameraSurfaceView;
      SurfaceView cameraSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (cameraSurfaceView == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, barcodeLine, cameraSurfaceView);
    }
    // For example, if barcode_line is found but cameraSurfaceView is not, id still holds
    // R.id.cameraSurfaceView, so that view's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
