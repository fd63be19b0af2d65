/*
 * Holds typed references to the dialog_searchable_dropdown layout: a SearchView and a ListView
 * under a LinearLayout root. The inflate overloads create the tree and delegate to bind. bind
 * finds listView first and searchView second, and throws naming whichever is first found missing.
 * Filtering the list by the search text is not wired here; callers connect the two views through
 * the final fields.
 */
package com.sylanor.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylanor.nfc.R;

public final class DialogSearchableDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is stored; the list has no adapter until a caller sets one, so it shows no
   * rows before then.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final SearchView searchView;

  /**
   * Private; bind is the only caller, and it passes both views only after they have been found.
   */
  private DialogSearchableDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.listView = listView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the root's layout_ attributes are not applied and the view is not
   * attached.
   */
  @NonNull
  public static DialogSearchableDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and then adds the root manually when attachToParent is true. A null
   * parent in that case makes addView throw.
   */
  @NonNull
  public static DialogSearchableDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_searchable_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchableDropdownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Because listView is checked first, a tree lacking both views is reported as missing
    // listView, while a tree lacking only the search box is reported as missing searchView.
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new DialogSearchableDropdownBinding((LinearLayout) rootView, listView, searchView);
    }
    // Resolves the failing id to its resource name through the root's Resources for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
