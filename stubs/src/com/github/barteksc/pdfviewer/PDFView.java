/*
 * Stand-in for com.github.barteksc.pdfviewer.PDFView, a PDF renderer that no registry here serves:
 * a plain View that takes the file to show and renders nothing. Only the members that
 * PDFViewActivity calls, and the constructor that layout inflation calls.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class PDFView extends View {

  private File file;

  public PDFView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Configurator fromFile(File file) {
    return new Configurator(file);
  }

  /** Loading options for one document; load hands the document to the view. */
  public class Configurator {
    private final File source;

    private Configurator(File source) {
      this.source = source;
    }

    public void load() {
      file = source;
      invalidate();
    }
  }
}
