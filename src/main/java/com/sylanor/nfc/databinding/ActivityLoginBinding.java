/*
 * Holds typed references to the views of the login layout so callers find each view only once: a
 * ScrollView root, two buttons, a LinearLayout and two EditText fields. Both inflate overloads
 * build the tree from R.layout.activity_login and pass it to bind. bind looks each id up in a
 * fixed order. It then either calls the private constructor with all five views or throws an
 * exception that names the first id it could not find.
 */
package com.sylanor.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylanor.nfc.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button getotp;

  @NonNull
  public final Button login;

  @NonNull
  public final LinearLayout otpLayout;

  @NonNull
  public final EditText otpValue;

  @NonNull
  public final EditText username;

  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull Button getotp,
      @NonNull Button login, @NonNull LinearLayout otpLayout, @NonNull EditText otpValue,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.getotp = getotp;
    this.login = login;
    this.otpLayout = otpLayout;
    this.otpValue = otpValue;
    this.username = username;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params that fit it. Attaching
    // always stays false here and is done by the addView below, so attachToParent true with a null
    // parent fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup and keeps its value on break, so after this block ends it
    // holds the id of the first view that was not found.
    missingId: {
      id = R.id.getotp;
      Button getotp = ViewBindings.findChildViewById(rootView, id);
      if (getotp == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.otpLayout;
      LinearLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.otpValue;
      EditText otpValue = ViewBindings.findChildViewById(rootView, id);
      if (otpValue == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityLoginBinding((ScrollView) rootView, getotp, login, otpLayout, otpValue,
          username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
