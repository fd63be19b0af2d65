/*
 * Stand-in for the device's PDF writer: a Robolectric shadow of android.graphics.pdf.PdfDocument,
 * whose host implementation writes nothing. Each page is a bitmap that the app draws on through
 * the page's Canvas (Robolectric's native graphics); writeTo writes the pages as a real PDF through
 * Apache PDFBox. Registered in robolectric.properties for the tests and the start.
 */
package standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {

  /** Pixels per PDF point, so that small text stays readable. */
  private static final int SCALE = 2;

  private final List<Bitmap> pages = new ArrayList<>();
  private Bitmap current;

  @Implementation
  protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
    current = Bitmap.createBitmap(pageInfo.getPageWidth() * SCALE,
        pageInfo.getPageHeight() * SCALE, Bitmap.Config.ARGB_8888);
    current.eraseColor(Color.WHITE);
    Canvas canvas = new Canvas(current);
    canvas.scale(SCALE, SCALE);
    return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
        ClassParameter.from(Canvas.class, canvas),
        ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
  }

  @Implementation
  protected void finishPage(PdfDocument.Page page) {
    pages.add(current);
    current = null;
  }

  @Implementation
  protected void writeTo(OutputStream out) throws IOException {
    try (PDDocument document = new PDDocument()) {
      for (Bitmap bitmap : pages) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);

        PDRectangle size = new PDRectangle(width / (float) SCALE, height / (float) SCALE);
        PDPage page = new PDPage(size);
        document.addPage(page);
        try (PDPageContentStream content = new PDPageContentStream(document, page)) {
          content.drawImage(LosslessFactory.createFromImage(document, image), 0, 0,
              size.getWidth(), size.getHeight());
        }
      }
      document.save(out);
    }
  }
}
