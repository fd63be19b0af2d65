/*
 * Holds typed references to the three buttons of the activity_customer_selection layout under a
 * ScrollView root. The inflate overloads inflate that layout and pass the tree to bind. bind
 * resolves each button by id in a fixed order and throws with the name of the first one not found.
 * The fields are final, so one binding always points at one inflated tree. Click handling is not
 * set here; callers attach listeners through the public button fields.
 */
package com.sylanor.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylanor.nfc.R;

public final class ActivityCustomerSelectionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAddCustomer;

  @NonNull
  public final Button btnAddDeviceExistCustomer;

  @NonNull
  public final Button btnSelectCustomer;

  /**
   * Private, so a binding can only be obtained from bind after all three buttons have been found.
   */
  private ActivityCustomerSelectionBinding(@NonNull ScrollView rootView,
      @NonNull Button btnAddCustomer, @NonNull Button btnAddDeviceExistCustomer,
      @NonNull Button btnSelectCustomer) {
    this.rootView = rootView;
    this.btnAddCustomer = btnAddCustomer;
    this.btnAddDeviceExistCustomer = btnAddDeviceExistCustomer;
    this.btnSelectCustomer = btnSelectCustomer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; layout_ attributes on the root are not applied
   * without a container.
   */
  @NonNull
  public static ActivityCustomerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and then calls addView only when attachToParent is true. A null
   * parent in that case throws from addView.
   */
  @NonNull
  public static ActivityCustomerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run in the order btnAddCustomer, btnAddDeviceExistCustomer, btnSelectCustomer. With
    // the last two missing, id still holds btnAddDeviceExistCustomer when the break happens, so
    // that name is the one reported.
    missingId: {
      id = R.id.btnAddCustomer;
      Button btnAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomer == null) {
        break missingId;
      }

      id = R.id.btnAddDeviceExistCustomer;
      Button btnAddDeviceExistCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDeviceExistCustomer == null) {
        break missingId;
      }

      id = R.id.btnSelectCustomer;
      Button btnSelectCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCustomer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the bound root to be a
      // ScrollView.
      return new ActivityCustomerSelectionBinding((ScrollView) rootView, btnAddCustomer,
          btnAddDeviceExistCustomer, btnSelectCustomer);
    }
    // Resolves the failing id to its resource name so the exception text is readable rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
