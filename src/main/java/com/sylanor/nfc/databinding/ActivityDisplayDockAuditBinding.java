/*
 * Holds direct references to the views of the activity_display_dock_audit layout: a ScrollView
 * root, one button, one title text view, twelve table rows and sixty text views, which come as
 * five kinds of field numbered 1 to 12. Both inflate methods build the view tree from that layout
 * and hand its root to bind. bind looks up each required child by id, in a fixed order, and stops
 * with a NullPointerException naming the first id it cannot find. Once bind returns, every field
 * is final and non-null, so holders of the binding can use the views without further lookups or
 * null checks.
 */
package com.sylanor.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylanor.nfc.R;

/**
 * Implementing ViewBinding obliges getRoot to return the top view of the layout, and here it
 * returns the ScrollView type. The constructor is private, so bind, reached directly or through
 * either inflate method, is the only way to obtain an instance, and that path checks every view
 * first.
 */
public final class ActivityDisplayDockAuditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that was passed to bind, only
   * cast to ScrollView, so it is the root of the view tree that every other field was found in.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The binding only stores this reference and attaches no click listener. Any behaviour for the
   * button has to be set on this field by whoever holds the binding.
   */
  @NonNull
  public final Button btnCreateShippingDocuments;

  /**
   * First of twelve displayAddInfo fields. The fields are declared in string order of their names,
   * so suffixes run 1, 10, 11, 12, 2, 3 and on to 9. Only the numeric suffix ties a field to the
   * matching product, quantity, serial number and row fields. Nothing in this class links them
   * otherwise.
   */
  @NonNull
  public final TextView displayAddInfo1;

  @NonNull
  public final TextView displayAddInfo10;

  @NonNull
  public final TextView displayAddInfo11;

  @NonNull
  public final TextView displayAddInfo12;

  @NonNull
  public final TextView displayAddInfo2;

  @NonNull
  public final TextView displayAddInfo3;

  @NonNull
  public final TextView displayAddInfo4;

  @NonNull
  public final TextView displayAddInfo5;

  @NonNull
  public final TextView displayAddInfo6;

  @NonNull
  public final TextView displayAddInfo7;

  @NonNull
  public final TextView displayAddInfo8;

  @NonNull
  public final TextView displayAddInfo9;

  /**
   * Twelve product name fields follow the same 1, 10, 11, 12, 2 to 9 order. displayProductName7,
   * for example, belongs with the other fields ending in 7 by naming alone.
   */
  @NonNull
  public final TextView displayProductName1;

  @NonNull
  public final TextView displayProductName10;

  @NonNull
  public final TextView displayProductName11;

  @NonNull
  public final TextView displayProductName12;

  @NonNull
  public final TextView displayProductName2;

  @NonNull
  public final TextView displayProductName3;

  @NonNull
  public final TextView displayProductName4;

  @NonNull
  public final TextView displayProductName5;

  @NonNull
  public final TextView displayProductName6;

  @NonNull
  public final TextView displayProductName7;

  @NonNull
  public final TextView displayProductName8;

  @NonNull
  public final TextView displayProductName9;

  /**
   * Twelve product number fields, declared in the same string order of suffixes as the groups
   * before them.
   */
  @NonNull
  public final TextView displayProductNumber1;

  @NonNull
  public final TextView displayProductNumber10;

  @NonNull
  public final TextView displayProductNumber11;

  @NonNull
  public final TextView displayProductNumber12;

  @NonNull
  public final TextView displayProductNumber2;

  @NonNull
  public final TextView displayProductNumber3;

  @NonNull
  public final TextView displayProductNumber4;

  @NonNull
  public final TextView displayProductNumber5;

  @NonNull
  public final TextView displayProductNumber6;

  @NonNull
  public final TextView displayProductNumber7;

  @NonNull
  public final TextView displayProductNumber8;

  @NonNull
  public final TextView displayProductNumber9;

  /**
   * Twelve quantity fields. They are plain TextView references, so any number shown here is text
   * that the caller sets and reads back. The binding does no parsing or formatting.
   */
  @NonNull
  public final TextView displayQuantity1;

  @NonNull
  public final TextView displayQuantity10;

  @NonNull
  public final TextView displayQuantity11;

  @NonNull
  public final TextView displayQuantity12;

  @NonNull
  public final TextView displayQuantity2;

  @NonNull
  public final TextView displayQuantity3;

  @NonNull
  public final TextView displayQuantity4;

  @NonNull
  public final TextView displayQuantity5;

  @NonNull
  public final TextView displayQuantity6;

  @NonNull
  public final TextView displayQuantity7;

  @NonNull
  public final TextView displayQuantity8;

  @NonNull
  public final TextView displayQuantity9;

  /**
   * Twelve serial number fields, the last of the five numbered text view groups. That makes sixty
   * text views in total, one per group for each suffix from 1 to 12.
   */
  @NonNull
  public final TextView displaySerialNumber1;

  @NonNull
  public final TextView displaySerialNumber10;

  @NonNull
  public final TextView displaySerialNumber11;

  @NonNull
  public final TextView displaySerialNumber12;

  @NonNull
  public final TextView displaySerialNumber2;

  @NonNull
  public final TextView displaySerialNumber3;

  @NonNull
  public final TextView displaySerialNumber4;

  @NonNull
  public final TextView displaySerialNumber5;

  @NonNull
  public final TextView displaySerialNumber6;

  @NonNull
  public final TextView displaySerialNumber7;

  @NonNull
  public final TextView displaySerialNumber8;

  @NonNull
  public final TextView displaySerialNumber9;

  /**
   * A single TextView with no numeric suffix, despite what its name suggests. bind looks it up
   * after all sixty numbered text views and before the table rows.
   */
  @NonNull
  public final TextView tableName;

  /**
   * The twelve row fields are typed TableRow. If the layout gives one of these ids to a view of
   * another class, bind fails with a ClassCastException when it assigns the lookup result. It does
   * not fail with the missing-view NullPointerException.
   */
  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow10;

  @NonNull
  public final TableRow tableRow11;

  @NonNull
  public final TableRow tableRow12;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TableRow tableRow4;

  @NonNull
  public final TableRow tableRow5;

  @NonNull
  public final TableRow tableRow6;

  @NonNull
  public final TableRow tableRow7;

  @NonNull
  public final TableRow tableRow8;

  @NonNull
  public final TableRow tableRow9;

  private ActivityDisplayDockAuditBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCreateShippingDocuments, @NonNull TextView displayAddInfo1,
      @NonNull TextView displayAddInfo10, @NonNull TextView displayAddInfo11,
      @NonNull TextView displayAddInfo12, @NonNull TextView displayAddInfo2,
      @NonNull TextView displayAddInfo3, @NonNull TextView displayAddInfo4,
      @NonNull TextView displayAddInfo5, @NonNull TextView displayAddInfo6,
      @NonNull TextView displayAddInfo7, @NonNull TextView displayAddInfo8,
      @NonNull TextView displayAddInfo9, @NonNull TextView displayProductName1,
      @NonNull TextView displayProductName10, @NonNull TextView displayProductName11,
      @NonNull TextView displayProductName12, @NonNull TextView displayProductName2,
      @NonNull TextView displayProductName3, @NonNull TextView displayProductName4,
      @NonNull TextView displayProductName5, @NonNull TextView displayProductName6,
      @NonNull TextView displayProductName7, @NonNull TextView displayProductName8,
      @NonNull TextView displayProductName9, @NonNull TextView displayProductNumber1,
      @NonNull TextView displayProductNumber10, @NonNull TextView displayProductNumber11,
      @NonNull TextView displayProductNumber12, @NonNull TextView displayProductNumber2,
      @NonNull TextView displayProductNumber3, @NonNull TextView displayProductNumber4,
      @NonNull TextView displayProductNumber5, @NonNull TextView displayProductNumber6,
      @NonNull TextView displayProductNumber7, @NonNull TextView displayProductNumber8,
      @NonNull TextView displayProductNumber9, @NonNull TextView displayQuantity1,
      @NonNull TextView displayQuantity10, @NonNull TextView displayQuantity11,
      @NonNull TextView displayQuantity12, @NonNull TextView displayQuantity2,
      @NonNull TextView displayQuantity3, @NonNull TextView displayQuantity4,
      @NonNull TextView displayQuantity5, @NonNull TextView displayQuantity6,
      @NonNull TextView displayQuantity7, @NonNull TextView displayQuantity8,
      @NonNull TextView displayQuantity9, @NonNull TextView displaySerialNumber1,
      @NonNull TextView displaySerialNumber10, @NonNull TextView displaySerialNumber11,
      @NonNull TextView displaySerialNumber12, @NonNull TextView displaySerialNumber2,
      @NonNull TextView displaySerialNumber3, @NonNull TextView displaySerialNumber4,
      @NonNull TextView displaySerialNumber5, @NonNull TextView displaySerialNumber6,
      @NonNull TextView displaySerialNumber7, @NonNull TextView displaySerialNumber8,
      @NonNull TextView displaySerialNumber9, @NonNull TextView tableName,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow10, @NonNull TableRow tableRow11,
      @NonNull TableRow tableRow12, @NonNull TableRow tableRow2, @NonNull TableRow tableRow3,
      @NonNull TableRow tableRow4, @NonNull TableRow tableRow5, @NonNull TableRow tableRow6,
      @NonNull TableRow tableRow7, @NonNull TableRow tableRow8, @NonNull TableRow tableRow9) {
    // Plain reference assignments with no copying. Each field therefore points at a live view
    // inside the inflated hierarchy, and changing text or visibility through a field changes what
    // is shown on screen.
    this.rootView = rootView;
    this.btnCreateShippingDocuments = btnCreateShippingDocuments;
    this.displayAddInfo1 = displayAddInfo1;
    this.displayAddInfo10 = displayAddInfo10;
    this.displayAddInfo11 = displayAddInfo11;
    this.displayAddInfo12 = displayAddInfo12;
    this.displayAddInfo2 = displayAddInfo2;
    this.displayAddInfo3 = displayAddInfo3;
    this.displayAddInfo4 = displayAddInfo4;
    this.displayAddInfo5 = displayAddInfo5;
    this.displayAddInfo6 = displayAddInfo6;
    this.displayAddInfo7 = displayAddInfo7;
    this.displayAddInfo8 = displayAddInfo8;
    this.displayAddInfo9 = displayAddInfo9;
    this.displayProductName1 = displayProductName1;
    this.displayProductName10 = displayProductName10;
    this.displayProductName11 = displayProductName11;
    this.displayProductName12 = displayProductName12;
    this.displayProductName2 = displayProductName2;
    this.displayProductName3 = displayProductName3;
    this.displayProductName4 = displayProductName4;
    this.displayProductName5 = displayProductName5;
    this.displayProductName6 = displayProductName6;
    this.displayProductName7 = displayProductName7;
    this.displayProductName8 = displayProductName8;
    this.displayProductName9 = displayProductName9;
    this.displayProductNumber1 = displayProductNumber1;
    this.displayProductNumber10 = displayProductNumber10;
    this.displayProductNumber11 = displayProductNumber11;
    this.displayProductNumber12 = displayProductNumber12;
    this.displayProductNumber2 = displayProductNumber2;
    this.displayProductNumber3 = displayProductNumber3;
    this.displayProductNumber4 = displayProductNumber4;
    this.displayProductNumber5 = displayProductNumber5;
    this.displayProductNumber6 = displayProductNumber6;
    this.displayProductNumber7 = displayProductNumber7;
    this.displayProductNumber8 = displayProductNumber8;
    this.displayProductNumber9 = displayProductNumber9;
    this.displayQuantity1 = displayQuantity1;
    this.displayQuantity10 = displayQuantity10;
    this.displayQuantity11 = displayQuantity11;
    this.displayQuantity12 = displayQuantity12;
    this.displayQuantity2 = displayQuantity2;
    this.displayQuantity3 = displayQuantity3;
    this.displayQuantity4 = displayQuantity4;
    this.displayQuantity5 = displayQuantity5;
    this.displayQuantity6 = displayQuantity6;
    this.displayQuantity7 = displayQuantity7;
    this.displayQuantity8 = displayQuantity8;
    this.displayQuantity9 = displayQuantity9;
    this.displaySerialNumber1 = displaySerialNumber1;
    this.displaySerialNumber10 = displaySerialNumber10;
    this.displaySerialNumber11 = displaySerialNumber11;
    this.displaySerialNumber12 = displaySerialNumber12;
    this.displaySerialNumber2 = displaySerialNumber2;
    this.displaySerialNumber3 = displaySerialNumber3;
    this.displaySerialNumber4 = displaySerialNumber4;
    this.displaySerialNumber5 = displaySerialNumber5;
    this.displaySerialNumber6 = displaySerialNumber6;
    this.displaySerialNumber7 = displaySerialNumber7;
    this.displaySerialNumber8 = displaySerialNumber8;
    this.displaySerialNumber9 = displaySerialNumber9;
    this.tableName = tableName;
    this.tableRow1 = tableRow1;
    this.tableRow10 = tableRow10;
    this.tableRow11 = tableRow11;
    this.tableRow12 = tableRow12;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
    this.tableRow5 = tableRow5;
    this.tableRow6 = tableRow6;
    this.tableRow7 = tableRow7;
    this.tableRow8 = tableRow8;
    this.tableRow9 = tableRow9;
  }

  /**
   * Returns the same ScrollView on every call. Because the return type is ScrollView rather than
   * View, callers can use scrolling methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The inflated root therefore gets no
   * layout parameters from a parent and stays detached until the caller adds it, for example by
   * passing getRoot to setContentView.
   */
  @NonNull
  public static ActivityDisplayDockAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. When it is false, a non-null parent is
   * used only to supply layout parameters for the root.
   */
  @NonNull
  public static ActivityDisplayDockAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching was requested. In that case
    // LayoutInflater returns the layout's own root rather than the parent, and bind needs exactly
    // that root because it casts it to ScrollView and searches below it.
    View root = inflater.inflate(R.layout.activity_display_dock_audit, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException
    // before any binding work is done.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. When attachToParent is true, the root is therefore
    // already a child of parent by the time the lookups start.
    return bind(root);
  }

  /**
   * rootView must be a ScrollView that contains every required id below it. Each lookup uses
   * ViewBindings.findChildViewById, which searches the views under rootView for the given id.
   */
  @NonNull
  public static ActivityDisplayDockAuditBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block on purpose. After any break, id still holds the resource
    // id of the lookup that failed, and the code after the block uses it to build the error
    // message.
    int id;
    // Every path through this block either breaks out or reaches the return at its end. The two
    // lines after the block therefore run only when some required view was not found.
    missingId: {
      // Each lookup writes id first and then searches. Keeping that order is what makes the error
      // message name the view that was actually missing.
      id = R.id.btnCreateShippingDocuments;
      // findChildViewById returns null when no view with this id is found. Its generic return
      // value is assigned to Button without an explicit cast, so a view of a different class would
      // raise a ClassCastException here.
      Button btnCreateShippingDocuments = ViewBindings.findChildViewById(rootView, id);
      // The checks run one at a time. The first null ends the search, so ids later in the sequence
      // are never looked up and only one missing view is reported, even when several are absent.
      if (btnCreateShippingDocuments == null) {
        break missingId;
      }

      id = R.id.displayAddInfo1;
      TextView displayAddInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (displayAddInfo1 == null) {
        break missingId;
      }

      // Lookups follow the field order, so displayAddInfo10 is checked before displayAddInfo2. If
      // both are missing, the exception names displayAddInfo10, because the break happens there
      // and displayAddInfo2 is never reached.
      id = R.id.displayAddInfo10;
      TextView displayAddInfo10 = ViewBindings.findChildViewById(rootView, id);
      if (displayAddInfo10 == null) {
        break missingId;
      }

      id = R.id.displayAddInfo11;
      TextView displayAddInfo11 = ViewBindings.findChildViewById(rootView, id);
      if (displayAddInfo11 == null) {
        break missingId;
      }

      id = R.id.displayAddInfo12;
      TextView displayAddInfo12 = ViewBindings.findChildViewById(rootView, id);
      if (displayAddInfo12 == null) {
        break missingId;
      }

      id = R.id.displayAddInfo2;
      TextView displayAddInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (displayAddInfo2 == null) {
        break missingId;
      }

      id = R.id.displayAddInfo3;
      TextView displayAddInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (displayAddInfo3 == null) {
        break missingId;
      }

      id = R.id.displayAddInfo4;
      TextView displayAddInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (displayAddInfo4 == null) {
        break missingId;
      }

      id = R.id.displayAddInfo5;
      TextView displayAddInfo5 = ViewBindings.findChildViewById(rootView, id);
      if (displayAddInfo5 == null) {
        break missingId;
      }

      id = R.id.displayAddInfo6;
      TextView displayAddInfo6 = ViewBindings.findChildViewById(rootView, id);
      if (displayAddInfo6 == null) {
        break missingId;
      }

      id = R.id.displayAddInfo7;
      TextView displayAddInfo7 = ViewBindings.findChildViewById(rootView, id);
      if (displayAddInfo7 == null) {
        break missingId;
      }

      id = R.id.displayAddInfo8;
      TextView displayAddInfo8 = ViewBindings.findChildViewById(rootView, id);
      if (displayAddInfo8 == null) {
        break missingId;
      }

      id = R.id.displayAddInfo9;
      TextView displayAddInfo9 = ViewBindings.findChildViewById(rootView, id);
      if (displayAddInfo9 == null) {
        break missingId;
      }

      // The product name lookups start only after all twelve displayAddInfo views have been found.
      // The same pattern repeats for product number, quantity and serial number.
      id = R.id.displayProductName1;
      TextView displayProductName1 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductName1 == null) {
        break missingId;
      }

      id = R.id.displayProductName10;
      TextView displayProductName10 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductName10 == null) {
        break missingId;
      }

      id = R.id.displayProductName11;
      TextView displayProductName11 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductName11 == null) {
        break missingId;
      }

      id = R.id.displayProductName12;
      TextView displayProductName12 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductName12 == null) {
        break missingId;
      }

      id = R.id.displayProductName2;
      TextView displayProductName2 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductName2 == null) {
        break missingId;
      }

      id = R.id.displayProductName3;
      TextView displayProductName3 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductName3 == null) {
        break missingId;
      }

      id = R.id.displayProductName4;
      TextView displayProductName4 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductName4 == null) {
        break missingId;
      }

      id = R.id.displayProductName5;
      TextView displayProductName5 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductName5 == null) {
        break missingId;
      }

      id = R.id.displayProductName6;
      TextView displayProductName6 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductName6 == null) {
        break missingId;
      }

      id = R.id.displayProductName7;
      TextView displayProductName7 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductName7 == null) {
        break missingId;
      }

      id = R.id.displayProductName8;
      TextView displayProductName8 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductName8 == null) {
        break missingId;
      }

      id = R.id.displayProductName9;
      TextView displayProductName9 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductName9 == null) {
        break missingId;
      }

      id = R.id.displayProductNumber1;
      TextView displayProductNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductNumber1 == null) {
        break missingId;
      }

      id = R.id.displayProductNumber10;
      TextView displayProductNumber10 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductNumber10 == null) {
        break missingId;
      }

      id = R.id.displayProductNumber11;
      TextView displayProductNumber11 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductNumber11 == null) {
        break missingId;
      }

      id = R.id.displayProductNumber12;
      TextView displayProductNumber12 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductNumber12 == null) {
        break missingId;
      }

      id = R.id.displayProductNumber2;
      TextView displayProductNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductNumber2 == null) {
        break missingId;
      }

      id = R.id.displayProductNumber3;
      TextView displayProductNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductNumber3 == null) {
        break missingId;
      }

      id = R.id.displayProductNumber4;
      TextView displayProductNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductNumber4 == null) {
        break missingId;
      }

      id = R.id.displayProductNumber5;
      TextView displayProductNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductNumber5 == null) {
        break missingId;
      }

      id = R.id.displayProductNumber6;
      TextView displayProductNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductNumber6 == null) {
        break missingId;
      }

      id = R.id.displayProductNumber7;
      TextView displayProductNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductNumber7 == null) {
        break missingId;
      }

      id = R.id.displayProductNumber8;
      TextView displayProductNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductNumber8 == null) {
        break missingId;
      }

      id = R.id.displayProductNumber9;
      TextView displayProductNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (displayProductNumber9 == null) {
        break missingId;
      }

      id = R.id.displayQuantity1;
      TextView displayQuantity1 = ViewBindings.findChildViewById(rootView, id);
      if (displayQuantity1 == null) {
        break missingId;
      }

      id = R.id.displayQuantity10;
      TextView displayQuantity10 = ViewBindings.findChildViewById(rootView, id);
      if (displayQuantity10 == null) {
        break missingId;
      }

      id = R.id.displayQuantity11;
      TextView displayQuantity11 = ViewBindings.findChildViewById(rootView, id);
      if (displayQuantity11 == null) {
        break missingId;
      }

      id = R.id.displayQuantity12;
      TextView displayQuantity12 = ViewBindings.findChildViewById(rootView, id);
      if (displayQuantity12 == null) {
        break missingId;
      }

      id = R.id.displayQuantity2;
      TextView displayQuantity2 = ViewBindings.findChildViewById(rootView, id);
      if (displayQuantity2 == null) {
        break missingId;
      }

      id = R.id.displayQuantity3;
      TextView displayQuantity3 = ViewBindings.findChildViewById(rootView, id);
      if (displayQuantity3 == null) {
        break missingId;
      }

      id = R.id.displayQuantity4;
      TextView displayQuantity4 = ViewBindings.findChildViewById(rootView, id);
      if (displayQuantity4 == null) {
        break missingId;
      }

      id = R.id.displayQuantity5;
      TextView displayQuantity5 = ViewBindings.findChildViewById(rootView, id);
      if (displayQuantity5 == null) {
        break missingId;
      }

      id = R.id.displayQuantity6;
      TextView displayQuantity6 = ViewBindings.findChildViewById(rootView, id);
      if (displayQuantity6 == null) {
        break missingId;
      }

      id = R.id.displayQuantity7;
      TextView displayQuantity7 = ViewBindings.findChildViewById(rootView, id);
      if (displayQuantity7 == null) {
        break missingId;
      }

      id = R.id.displayQuantity8;
      TextView displayQuantity8 = ViewBindings.findChildViewById(rootView, id);
      if (displayQuantity8 == null) {
        break missingId;
      }

      id = R.id.displayQuantity9;
      TextView displayQuantity9 = ViewBindings.findChildViewById(rootView, id);
      if (displayQuantity9 == null) {
        break missingId;
      }

      id = R.id.displaySerialNumber1;
      TextView displaySerialNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (displaySerialNumber1 == null) {
        break missingId;
      }

      id = R.id.displaySerialNumber10;
      TextView displaySerialNumber10 = ViewBindings.findChildViewById(rootView, id);
      if (displaySerialNumber10 == null) {
        break missingId;
      }

      id = R.id.displaySerialNumber11;
      TextView displaySerialNumber11 = ViewBindings.findChildViewById(rootView, id);
      if (displaySerialNumber11 == null) {
        break missingId;
      }

      id = R.id.displaySerialNumber12;
      TextView displaySerialNumber12 = ViewBindings.findChildViewById(rootView, id);
      if (displaySerialNumber12 == null) {
        break missingId;
      }

      id = R.id.displaySerialNumber2;
      TextView displaySerialNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (displaySerialNumber2 == null) {
        break missingId;
      }

      id = R.id.displaySerialNumber3;
      TextView displaySerialNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (displaySerialNumber3 == null) {
        break missingId;
      }

      id = R.id.displaySerialNumber4;
      TextView displaySerialNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (displaySerialNumber4 == null) {
        break missingId;
      }

      id = R.id.displaySerialNumber5;
      TextView displaySerialNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (displaySerialNumber5 == null) {
        break missingId;
      }

      id = R.id.displaySerialNumber6;
      TextView displaySerialNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (displaySerialNumber6 == null) {
        break missingId;
      }

      id = R.id.displaySerialNumber7;
      TextView displaySerialNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (displaySerialNumber7 == null) {
        break missingId;
      }

      id = R.id.displaySerialNumber8;
      TextView displaySerialNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (displaySerialNumber8 == null) {
        break missingId;
      }

      id = R.id.displaySerialNumber9;
      TextView displaySerialNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (displaySerialNumber9 == null) {
        break missingId;
      }

      // tableName is looked up as a TextView after all sixty numbered text views. A view under
      // this id that is not a TextView fails on the assignment, not on the null check.
      id = R.id.tableName;
      TextView tableName = ViewBindings.findChildViewById(rootView, id);
      if (tableName == null) {
        break missingId;
      }

      // Table rows are looked up last. If only tableRow1 is missing, the button, the sixty text
      // views and tableName all succeed first, 62 lookups in all, before the break.
      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow10;
      TableRow tableRow10 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow10 == null) {
        break missingId;
      }

      id = R.id.tableRow11;
      TableRow tableRow11 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow11 == null) {
        break missingId;
      }

      id = R.id.tableRow12;
      TableRow tableRow12 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow12 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.tableRow4;
      TableRow tableRow4 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow4 == null) {
        break missingId;
      }

      id = R.id.tableRow5;
      TableRow tableRow5 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow5 == null) {
        break missingId;
      }

      id = R.id.tableRow6;
      TableRow tableRow6 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow6 == null) {
        break missingId;
      }

      id = R.id.tableRow7;
      TableRow tableRow7 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow7 == null) {
        break missingId;
      }

      id = R.id.tableRow8;
      TableRow tableRow8 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow8 == null) {
        break missingId;
      }

      // This is the final lookup. Getting past its check means all 74 required views were found: 1
      // button, 60 numbered text views, 1 title view and 12 rows.
      id = R.id.tableRow9;
      TableRow tableRow9 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow9 == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after every lookup has passed. A root of another class
      // that still contains all ids fails here with ClassCastException rather than with the
      // missing-view message.
      return new ActivityDisplayDockAuditBinding((ScrollView) rootView, btnCreateShippingDocuments,
          displayAddInfo1, displayAddInfo10, displayAddInfo11, displayAddInfo12, displayAddInfo2,
          displayAddInfo3, displayAddInfo4, displayAddInfo5, displayAddInfo6, displayAddInfo7,
          displayAddInfo8, displayAddInfo9, displayProductName1, displayProductName10,
          displayProductName11, displayProductName12, displayProductName2, displayProductName3,
          displayProductName4, displayProductName5, displayProductName6, displayProductName7,
          displayProductName8, displayProductName9, displayProductNumber1, displayProductNumber10,
          displayProductNumber11, displayProductNumber12, displayProductNumber2,
          displayProductNumber3, displayProductNumber4, displayProductNumber5,
          displayProductNumber6, displayProductNumber7, displayProductNumber8,
          displayProductNumber9, displayQuantity1, displayQuantity10, displayQuantity11,
          displayQuantity12, displayQuantity2, displayQuantity3, displayQuantity4, displayQuantity5,
          displayQuantity6, displayQuantity7, displayQuantity8, displayQuantity9,
          displaySerialNumber1, displaySerialNumber10, displaySerialNumber11, displaySerialNumber12,
          displaySerialNumber2, displaySerialNumber3, displaySerialNumber4, displaySerialNumber5,
          displaySerialNumber6, displaySerialNumber7, displaySerialNumber8, displaySerialNumber9,
          tableName, tableRow1, tableRow10, tableRow11, tableRow12, tableRow2, tableRow3, tableRow4,
          tableRow5, tableRow6, tableRow7, tableRow8, tableRow9);
    }
    // getResourceName turns the numeric id into a full name of the form package:type/entry. For a
    // missing tableRow9, for example, the text ends in id/tableRow9. An id with no resource entry
    // would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends as a NullPointerException with this fixed prefix, while a wrong view
    // class ends as a ClassCastException. Code that handles binding failures by type has to allow
    // for both.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
