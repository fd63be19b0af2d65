/*
 * Holds typed references to the dialog_searchable_list layout: a ListView and a SearchView under a
 * LinearLayout root. The inflate overloads create the tree and pass it to bind. bind resolves
 * listView and then searchView, and throws naming the first one absent. Any link between the
 * search text and the list contents is left to callers, who use the final fields.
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

public final class DialogSearchableListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds only the reference; the list stays empty until a caller sets an adapter on it.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final SearchView searchView;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private DialogSearchableListBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull SearchView searchView) {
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
   * Uses no parent, so layout_ attributes on the root are ignored and the root is left unattached.
   */
  @NonNull
  public static DialogSearchableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params during inflation. Attachment happens separately through
   * addView when attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static DialogSearchableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_searchable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchableListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order is fixed: listView, then searchView. If the layout lacked both, the break leaves
    // id at listView, so only listView appears in the exception.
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

      // Runs only when both lookups succeeded. The cast requires the bound root to be a
      // LinearLayout.
      return new DialogSearchableListBinding((LinearLayout) rootView, listView, searchView);
    }
    // Converts the int id into its resource name so the failure message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
