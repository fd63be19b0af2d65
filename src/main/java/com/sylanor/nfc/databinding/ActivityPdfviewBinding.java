/*
 * Binds the PDF viewer layout, a LinearLayout root, to one object holding a PDFView from the
 * imported pdfviewer library, an ImageView, and a LinearLayout with a TextView for sharing. Both
 * inflate overloads build the tree from R.layout.activity_pdfview and hand it to bind. bind
 * resolves the four ids in order and either returns the binding or throws an exception that names
 * the first id it could not find.
 */
package com.sylanor.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylanor.nfc.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityPdfviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editGainGrid;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView shareText;

  private ActivityPdfviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView editGainGrid,
      @NonNull PDFView pdfView, @NonNull LinearLayout shareLayout, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.editGainGrid = editGainGrid;
    this.pdfView = pdfView;
    this.shareLayout = shareLayout;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time; the parent only supplies layout params, and the
    // addView below attaches only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdfview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_gain_grid;
      ImageView editGainGrid = ViewBindings.findChildViewById(rootView, id);
      if (editGainGrid == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // The generic lookup is checked against PDFView on assignment, so a view with this id of any
      // other class throws ClassCastException rather than returning null.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivityPdfviewBinding((LinearLayout) rootView, editGainGrid, pdfView, shareLayout,
          shareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if share_text is absent after the first three lookups succeed, id holds
    // R.id.share_text and the message names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
