/*
 * Holds typed references to the views of the activity_add_new_customer layout: four labels, four
 * text inputs, two buttons, a RecyclerView and a LinearLayout under a ScrollView root. The inflate
 * overloads create the tree from that layout and delegate to bind. bind checks twelve child ids in
 * a fixed order and either builds the binding or throws naming the first absent id. The fields are
 * final and public, so callers read views straight from the binding. The binding never changes a
 * view's content, listeners or adapters; callers set those through the fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylanor.nfc.R;

public final class ActivityAddNewCustomerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addcountry;

  @NonNull
  public final TextView addorg;

  @NonNull
  public final TextView addregion;

  @NonNull
  public final TextView addserial;

  @NonNull
  public final Button btnAddMore;

  @NonNull
  public final Button btnsavedetails;

  /**
   * Only the reference is stored; no adapter or layout manager is set, so the caller must attach
   * both before the list can show any rows.
   */
  @NonNull
  public final RecyclerView deviceRecyclerView;

  @NonNull
  public final EditText editAddcountry;

  @NonNull
  public final EditText editAddorg;

  @NonNull
  public final EditText editAddregion;

  @NonNull
  public final EditText editTextDevice;

  @NonNull
  public final LinearLayout needleLayout;

  /**
   * Private constructor; instances come only from bind, which passes the views in the same order
   * as the parameters.
   */
  private ActivityAddNewCustomerBinding(@NonNull ScrollView rootView, @NonNull TextView addcountry,
      @NonNull TextView addorg, @NonNull TextView addregion, @NonNull TextView addserial,
      @NonNull Button btnAddMore, @NonNull Button btnsavedetails,
      @NonNull RecyclerView deviceRecyclerView, @NonNull EditText editAddcountry,
      @NonNull EditText editAddorg, @NonNull EditText editAddregion,
      @NonNull EditText editTextDevice, @NonNull LinearLayout needleLayout) {
    this.rootView = rootView;
    this.addcountry = addcountry;
    this.addorg = addorg;
    this.addregion = addregion;
    this.addserial = addserial;
    this.btnAddMore = btnAddMore;
    this.btnsavedetails = btnsavedetails;
    this.deviceRecyclerView = deviceRecyclerView;
    this.editAddcountry = editAddcountry;
    this.editAddorg = editAddorg;
    this.editAddregion = editAddregion;
    this.editTextDevice = editTextDevice;
    this.needleLayout = needleLayout;
  }

  /**
   * Returns the ScrollView that wraps the whole form; it is the object that was cast and stored in
   * bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so root layout_ attributes are not turned into layout
   * params. This fits setContentView, which supplies its own params.
   */
  @NonNull
  public static ActivityAddNewCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so that it can create matching layout params.
   * Attachment is always done separately through addView, and only when attachToParent is true; in
   * that case parent must be non-null or addView throws.
   */
  @NonNull
  public static ActivityAddNewCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_new_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewCustomerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before every lookup, so a break leaves it holding the id that failed. For example,
    // if deviceRecyclerView and needle_layout were both missing, the exception names
    // deviceRecyclerView, because it is checked seventh and needle_layout last.
    missingId: {
      id = R.id.addcountry;
      TextView addcountry = ViewBindings.findChildViewById(rootView, id);
      if (addcountry == null) {
        break missingId;
      }

      id = R.id.addorg;
      TextView addorg = ViewBindings.findChildViewById(rootView, id);
      if (addorg == null) {
        break missingId;
      }

      id = R.id.addregion;
      TextView addregion = ViewBindings.findChildViewById(rootView, id);
      if (addregion == null) {
        break missingId;
      }

      id = R.id.addserial;
      TextView addserial = ViewBindings.findChildViewById(rootView, id);
      if (addserial == null) {
        break missingId;
      }

      id = R.id.btnAddMore;
      Button btnAddMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.btnsavedetails;
      Button btnsavedetails = ViewBindings.findChildViewById(rootView, id);
      if (btnsavedetails == null) {
        break missingId;
      }

      id = R.id.deviceRecyclerView;
      RecyclerView deviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.edit_addcountry;
      EditText editAddcountry = ViewBindings.findChildViewById(rootView, id);
      if (editAddcountry == null) {
        break missingId;
      }

      id = R.id.edit_addorg;
      EditText editAddorg = ViewBindings.findChildViewById(rootView, id);
      if (editAddorg == null) {
        break missingId;
      }

      id = R.id.edit_addregion;
      EditText editAddregion = ViewBindings.findChildViewById(rootView, id);
      if (editAddregion == null) {
        break missingId;
      }

      id = R.id.editTextDevice;
      EditText editTextDevice = ViewBindings.findChildViewById(rootView, id);
      if (editTextDevice == null) {
        break missingId;
      }

      id = R.id.needle_layout;
      LinearLayout needleLayout = ViewBindings.findChildViewById(rootView, id);
      if (needleLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast then requires the bound
      // root to be a ScrollView, or a ClassCastException is thrown.
      return new ActivityAddNewCustomerBinding((ScrollView) rootView, addcountry, addorg,
          addregion, addserial, btnAddMore, btnsavedetails, deviceRecyclerView, editAddcountry,
          editAddorg, editAddregion, editTextDevice, needleLayout);
    }
    // Uses the root's Resources to turn the int id into its full resource name for the message;
    // the thrown type is NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
