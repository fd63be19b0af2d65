/*
 * Wraps the activity_base layout, whose root is a ConstraintLayout, and exposes that root under a
 * second name, main. There are no child lookups: bind only checks for null, casts the root, and
 * stores it twice. The inflate overloads create the tree and then hand it to bind.
 */
package com.sylanor.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylanor.nfc.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes one cast view for both parameters.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; the root is added to the parent by hand when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Needed because no child lookup runs here that would otherwise fail on a null root; the check
    // reports the failure as "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a ConstraintLayout; if it is another type, this cast throws before
    // any binding is created.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityBaseBinding((ConstraintLayout) rootView, main);
  }
}
