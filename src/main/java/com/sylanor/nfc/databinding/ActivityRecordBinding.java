/*
 * Holds typed references to the record screen's views. inflate builds the layout and passes its
 * root to bind. bind looks up each required child by id and either returns a binding holding all
 * of them or throws with the name of the first id it could not find. Every field is final and is
 * set once through the private constructor, which only bind calls after each lookup succeeded, so
 * a binding never holds a null view. getRoot returns the layout root for setContentView.
 */
package com.sylanor.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylanor.nfc.R;

/**
 * Binds the views of R.layout.activity_record: the filter, sort and download controls, the two
 * search spinners, the hidden spinner refresh button and the records table.
 */
public final class ActivityRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ascendingSortBtn;

  @NonNull
  public final ImageView descendingSortBtn;

  @NonNull
  public final LinearLayout downloadPdfLinearLayout;

  @NonNull
  public final Button editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView selectFilter;

  @NonNull
  public final Spinner spinnerOrg;

  @NonNull
  public final Spinner spinnerSys;

  @NonNull
  public final ImageView unselectFilter;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private ActivityRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ascendingSortBtn, @NonNull ImageView descendingSortBtn,
      @NonNull LinearLayout downloadPdfLinearLayout, @NonNull Button editText,
      @NonNull RecyclerView recyclerView, @NonNull ImageView selectFilter,
      @NonNull Spinner spinnerOrg, @NonNull Spinner spinnerSys,
      @NonNull ImageView unselectFilter) {
    this.rootView = rootView;
    this.ascendingSortBtn = ascendingSortBtn;
    this.descendingSortBtn = descendingSortBtn;
    this.downloadPdfLinearLayout = downloadPdfLinearLayout;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.selectFilter = selectFilter;
    this.spinnerOrg = spinnerOrg;
    this.spinnerSys = spinnerSys;
    this.unselectFilter = unselectFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added after inflation, so
    // bind still receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed;
      // if spinnerOrg is missing, for example, id is R.id.spinnerOrg and the message names it.
      id = R.id.ascending_sort_btn;
      // findChildViewById searches the root's descendants by id. The lookups run in field order,
      // so when two views are missing only the first in this order is reported.
      ImageView ascendingSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (ascendingSortBtn == null) {
        break missingId;
      }

      id = R.id.descending_sort_btn;
      ImageView descendingSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (descendingSortBtn == null) {
        break missingId;
      }

      id = R.id.download_pdf_LinearLayout;
      LinearLayout downloadPdfLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadPdfLinearLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      Button editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_filter;
      ImageView selectFilter = ViewBindings.findChildViewById(rootView, id);
      if (selectFilter == null) {
        break missingId;
      }

      id = R.id.spinnerOrg;
      Spinner spinnerOrg = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOrg == null) {
        break missingId;
      }

      id = R.id.spinnerSys;
      Spinner spinnerSys = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSys == null) {
        break missingId;
      }

      id = R.id.unselect_filter;
      ImageView unselectFilter = ViewBindings.findChildViewById(rootView, id);
      if (unselectFilter == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout would throw
      // ClassCastException here instead of the missing-view error.
      return new ActivityRecordBinding((LinearLayout) rootView, ascendingSortBtn, descendingSortBtn,
          downloadPdfLinearLayout, editText, recyclerView, selectFilter, spinnerOrg, spinnerSys,
          unselectFilter);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for any missing view, whichever one it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
