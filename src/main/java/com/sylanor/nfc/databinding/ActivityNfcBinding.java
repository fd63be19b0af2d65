/*
 * Gives the NFC screen typed, non-null references to every view it uses from the activity_nfc
 * layout: buttons, radio buttons held in two RadioGroups, EditText fields, TextViews and the
 * LinearLayouts around them. Callers get an instance from an inflate overload, or from bind on a
 * tree they inflated themselves, and both paths end in bind. bind looks up each id in a fixed
 * order and either builds the object through the private constructor or throws an exception naming
 * the first absent id. The binding keeps no state beyond these references, so typed text or the
 * checked radio button must be read from the views themselves.
 */
package com.sylanor.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylanor.nfc.R;

public final class ActivityNfcBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names follow the layout ids. Snake_case ids such as c_key become camelCase fields such
   * as cKey, while Records keeps the capital letter of its id, so its field starts with an
   * upper-case letter.
   */
  @NonNull
  public final Button Records;

  @NonNull
  public final RadioButton adminUserTag;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final Button button;

  /**
   * c, o, st and sys are EditText fields bound to the ids of the same names. The matching cNeedle,
   * oNeedle, stNeedle and sysNeedle fields come from the ids c_needle, o_needle, st_needle and
   * sys_needle.
   */
  @NonNull
  public final EditText c;

  /**
   * The TextViews cKey, stKey, sysKey and usageKey come from ids ending in _key, and oKeyMandatory
   * comes from o_key_mandatory. Keep these spellings in mind when searching the layout file.
   */
  @NonNull
  public final TextView cKey;

  @NonNull
  public final EditText cNeedle;

  @NonNull
  public final EditText cUserType;

  @NonNull
  public final EditText cnUserType;

  @NonNull
  public final TextView date;

  /**
   * maxUsagemandatory and systemserialmandatory keep their ids unchanged because those ids have no
   * underscores. orgUsertypeMandatory comes from org_usertype_mandatory.
   */
  @NonNull
  public final TextView maxUsagemandatory;

  @NonNull
  public final RadioButton needle;

  @NonNull
  public final LinearLayout needleLayout;

  @NonNull
  public final EditText o;

  @NonNull
  public final TextView oKeyMandatory;

  @NonNull
  public final EditText oNeedle;

  @NonNull
  public final EditText oUserType;

  @NonNull
  public final TextView orgUsertypeMandatory;

  @NonNull
  public final RadioButton probe;

  @NonNull
  public final LinearLayout probeLayout;

  @NonNull
  public final EditText st;

  @NonNull
  public final TextView stKey;

  @NonNull
  public final EditText stNeedle;

  @NonNull
  public final EditText stUserType;

  @NonNull
  public final EditText sys;

  @NonNull
  public final TextView sysKey;

  @NonNull
  public final EditText sysNeedle;

  @NonNull
  public final TextView systemserialmandatory;

  @NonNull
  public final TextView type;

  /**
   * typeGroup and userTypeGroup are RadioGroups. This object only holds them, so the selected
   * choice has to be read from the group, for example with getCheckedRadioButtonId, at the moment
   * it is needed.
   */
  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final TextView usageKey;

  @NonNull
  public final EditText usageNo;

  @NonNull
  public final RadioButton userTag;

  @NonNull
  public final RadioGroup userTypeGroup;

  @NonNull
  public final LinearLayout userTypeLayout;

  @NonNull
  public final TextView userTypeNameMandatory;

  @NonNull
  public final RadioButton userUserTag;

  /**
   * The constructor takes every view in the same order as the fields and only assigns them.
   * Because it is private, bind is the only way to get an instance, and bind passes only
   * references it has checked for null.
   */
  private ActivityNfcBinding(@NonNull ScrollView rootView, @NonNull Button Records,
      @NonNull RadioButton adminUserTag, @NonNull Button btnRead, @NonNull Button btnScan,
      @NonNull Button button, @NonNull EditText c, @NonNull TextView cKey,
      @NonNull EditText cNeedle, @NonNull EditText cUserType, @NonNull EditText cnUserType,
      @NonNull TextView date, @NonNull TextView maxUsagemandatory, @NonNull RadioButton needle,
      @NonNull LinearLayout needleLayout, @NonNull EditText o, @NonNull TextView oKeyMandatory,
      @NonNull EditText oNeedle, @NonNull EditText oUserType,
      @NonNull TextView orgUsertypeMandatory, @NonNull RadioButton probe,
      @NonNull LinearLayout probeLayout, @NonNull EditText st, @NonNull TextView stKey,
      @NonNull EditText stNeedle, @NonNull EditText stUserType, @NonNull EditText sys,
      @NonNull TextView sysKey, @NonNull EditText sysNeedle,
      @NonNull TextView systemserialmandatory, @NonNull TextView type,
      @NonNull RadioGroup typeGroup, @NonNull TextView usageKey, @NonNull EditText usageNo,
      @NonNull RadioButton userTag, @NonNull RadioGroup userTypeGroup,
      @NonNull LinearLayout userTypeLayout, @NonNull TextView userTypeNameMandatory,
      @NonNull RadioButton userUserTag) {
    this.rootView = rootView;
    this.Records = Records;
    this.adminUserTag = adminUserTag;
    this.btnRead = btnRead;
    this.btnScan = btnScan;
    this.button = button;
    this.c = c;
    this.cKey = cKey;
    this.cNeedle = cNeedle;
    this.cUserType = cUserType;
    this.cnUserType = cnUserType;
    this.date = date;
    this.maxUsagemandatory = maxUsagemandatory;
    this.needle = needle;
    this.needleLayout = needleLayout;
    this.o = o;
    this.oKeyMandatory = oKeyMandatory;
    this.oNeedle = oNeedle;
    this.oUserType = oUserType;
    this.orgUsertypeMandatory = orgUsertypeMandatory;
    this.probe = probe;
    this.probeLayout = probeLayout;
    this.st = st;
    this.stKey = stKey;
    this.stNeedle = stNeedle;
    this.stUserType = stUserType;
    this.sys = sys;
    this.sysKey = sysKey;
    this.sysNeedle = sysNeedle;
    this.systemserialmandatory = systemserialmandatory;
    this.type = type;
    this.typeGroup = typeGroup;
    this.usageKey = usageKey;
    this.usageNo = usageNo;
    this.userTag = userTag;
    this.userTypeGroup = userTypeGroup;
    this.userTypeLayout = userTypeLayout;
    this.userTypeNameMandatory = userTypeNameMandatory;
    this.userUserTag = userUserTag;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same view that was passed to bind, already cast to ScrollView there, so no cast
    // is needed here.
    return rootView;
  }

  @NonNull
  public static ActivityNfcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root element's own layout params
    // against, so this form suits a root that setContentView will size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only shapes the root's layout
    // params, and the actual attaching happens in the addView below.
    View root = inflater.inflate(R.layout.activity_nfc, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, otherwise this call throws before bind runs.
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception comes after the
    // root may already sit inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNfcBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it is still in scope after a break and can name
    // the missing view.
    int id;
    // Each failed lookup breaks out of this block, skipping every later lookup and the constructor
    // call; control falls through to the throw only that way.
    missingId: {
      id = R.id.Records;
      // findChildViewById is generic, so the assignment to a Button local checks the type. A view
      // with this id but of another class throws ClassCastException here instead of being skipped.
      Button Records = ViewBindings.findChildViewById(rootView, id);
      if (Records == null) {
        break missingId;
      }

      id = R.id.adminUserTag;
      RadioButton adminUserTag = ViewBindings.findChildViewById(rootView, id);
      if (adminUserTag == null) {
        break missingId;
      }

      id = R.id.btnRead;
      Button btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.btnScan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Lookups run in the order written, which decides which id is reported when several are
      // missing.
      id = R.id.c;
      EditText c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // Worked case: if c is present but c_key is absent, id becomes R.id.c_key, the lookup
      // returns null, and the break leaves id unchanged. The message then ends with the resource
      // name of c_key, such as com.sylanor.nfc:id/c_key.
      id = R.id.c_key;
      TextView cKey = ViewBindings.findChildViewById(rootView, id);
      if (cKey == null) {
        break missingId;
      }

      id = R.id.c_needle;
      EditText cNeedle = ViewBindings.findChildViewById(rootView, id);
      if (cNeedle == null) {
        break missingId;
      }

      id = R.id.cUserType;
      EditText cUserType = ViewBindings.findChildViewById(rootView, id);
      if (cUserType == null) {
        break missingId;
      }

      id = R.id.cnUserType;
      EditText cnUserType = ViewBindings.findChildViewById(rootView, id);
      if (cnUserType == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.maxUsagemandatory;
      TextView maxUsagemandatory = ViewBindings.findChildViewById(rootView, id);
      if (maxUsagemandatory == null) {
        break missingId;
      }

      id = R.id.needle;
      RadioButton needle = ViewBindings.findChildViewById(rootView, id);
      if (needle == null) {
        break missingId;
      }

      // The LinearLayouts needle_layout, probe_layout and userTypeLayout are looked up like any
      // other view, so each must exist in the layout even if it is hidden at run time.
      id = R.id.needle_layout;
      LinearLayout needleLayout = ViewBindings.findChildViewById(rootView, id);
      if (needleLayout == null) {
        break missingId;
      }

      id = R.id.o;
      EditText o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.o_key_mandatory;
      TextView oKeyMandatory = ViewBindings.findChildViewById(rootView, id);
      if (oKeyMandatory == null) {
        break missingId;
      }

      id = R.id.o_needle;
      EditText oNeedle = ViewBindings.findChildViewById(rootView, id);
      if (oNeedle == null) {
        break missingId;
      }

      id = R.id.oUserType;
      EditText oUserType = ViewBindings.findChildViewById(rootView, id);
      if (oUserType == null) {
        break missingId;
      }

      id = R.id.org_usertype_mandatory;
      TextView orgUsertypeMandatory = ViewBindings.findChildViewById(rootView, id);
      if (orgUsertypeMandatory == null) {
        break missingId;
      }

      id = R.id.probe;
      RadioButton probe = ViewBindings.findChildViewById(rootView, id);
      if (probe == null) {
        break missingId;
      }

      id = R.id.probe_layout;
      LinearLayout probeLayout = ViewBindings.findChildViewById(rootView, id);
      if (probeLayout == null) {
        break missingId;
      }

      // Removing any of these ids from the layout, or renaming one, makes every call to bind throw
      // until the matching lookup and field are changed here as well.
      id = R.id.st;
      EditText st = ViewBindings.findChildViewById(rootView, id);
      if (st == null) {
        break missingId;
      }

      id = R.id.st_key;
      TextView stKey = ViewBindings.findChildViewById(rootView, id);
      if (stKey == null) {
        break missingId;
      }

      id = R.id.st_needle;
      EditText stNeedle = ViewBindings.findChildViewById(rootView, id);
      if (stNeedle == null) {
        break missingId;
      }

      id = R.id.stUserType;
      EditText stUserType = ViewBindings.findChildViewById(rootView, id);
      if (stUserType == null) {
        break missingId;
      }

      id = R.id.sys;
      EditText sys = ViewBindings.findChildViewById(rootView, id);
      if (sys == null) {
        break missingId;
      }

      id = R.id.sys_key;
      TextView sysKey = ViewBindings.findChildViewById(rootView, id);
      if (sysKey == null) {
        break missingId;
      }

      id = R.id.sys_needle;
      EditText sysNeedle = ViewBindings.findChildViewById(rootView, id);
      if (sysNeedle == null) {
        break missingId;
      }

      id = R.id.systemserialmandatory;
      TextView systemserialmandatory = ViewBindings.findChildViewById(rootView, id);
      if (systemserialmandatory == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_group;
      RadioGroup typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      id = R.id.usage_key;
      TextView usageKey = ViewBindings.findChildViewById(rootView, id);
      if (usageKey == null) {
        break missingId;
      }

      id = R.id.usageNo;
      EditText usageNo = ViewBindings.findChildViewById(rootView, id);
      if (usageNo == null) {
        break missingId;
      }

      id = R.id.userTag;
      RadioButton userTag = ViewBindings.findChildViewById(rootView, id);
      if (userTag == null) {
        break missingId;
      }

      id = R.id.userTypeGroup;
      RadioGroup userTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (userTypeGroup == null) {
        break missingId;
      }

      id = R.id.userTypeLayout;
      LinearLayout userTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userTypeLayout == null) {
        break missingId;
      }

      id = R.id.userTypeNameMandatory;
      TextView userTypeNameMandatory = ViewBindings.findChildViewById(rootView, id);
      if (userTypeNameMandatory == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all earlier lookups found a view.
      id = R.id.userUserTag;
      RadioButton userUserTag = ViewBindings.findChildViewById(rootView, id);
      if (userUserTag == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed. The argument order must match the
      // constructor's parameter order, because many parameters share a type and a swap would still
      // compile.
      return new ActivityNfcBinding((ScrollView) rootView, Records, adminUserTag, btnRead, btnScan,
          button, c, cKey, cNeedle, cUserType, cnUserType, date, maxUsagemandatory, needle,
          needleLayout, o, oKeyMandatory, oNeedle, oUserType, orgUsertypeMandatory, probe,
          probeLayout, st, stKey, stNeedle, stUserType, sys, sysKey, sysNeedle,
          systemserialmandatory, type, typeGroup, usageKey, usageNo, userTag, userTypeGroup,
          userTypeLayout, userTypeNameMandatory, userUserTag);
    }
    // This is reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code that wants to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
