// Stand-in for the native (Skia) side of android.graphics.pdf.PdfDocument, which Robolectric 4.18.1
// lacks ("document is closed!"); used by the tests and the README's start command through
// robolectric.properties. PdfDocument's own Java code (page checks, finishPage, getPages, close)
// still runs; only startPage, which would wrap a native PDF canvas, and the native methods are
// replaced. Pages are drawn on a real bitmap canvas (needs @GraphicsMode(NATIVE)) and written as
// a real PDF by PDFBox, one page per finished page.
package net.velsadex.i7app.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import java.awt.image.BufferedImage;
import java.io.FilterOutputStream;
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
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
  @RealObject private PdfDocument realDocument;
  private Bitmap openPage;
  private final List<Bitmap> finishedPages = new ArrayList<>();

  /** Any non-zero handle marks the document as open for PdfDocument's own checks. */
  @Implementation
  protected long nativeCreateDocument() {
    return 1L;
  }

  @Implementation
  protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
    ReflectionHelpers.callInstanceMethod(realDocument, "throwIfClosed");
    ReflectionHelpers.callInstanceMethod(realDocument, "throwIfCurrentPageNotFinished");
    if (pageInfo == null) {
      throw new IllegalArgumentException("page cannot be null");
    }
    Bitmap bitmap = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.WHITE);
    Canvas canvas = new Canvas(bitmap);
    // As on a device: drawing is clipped to the content rect, whose corner is the origin.
    Rect content = pageInfo.getContentRect();
    canvas.clipRect(content);
    canvas.translate(content.left, content.top);
    PdfDocument.Page page = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
        ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
    ReflectionHelpers.setField(realDocument, "mCurrentPage", page);
    openPage = bitmap;
    return page;
  }

  @Implementation
  protected void nativeFinishPage(long document) {
    finishedPages.add(openPage);
    openPage = null;
  }

  @Implementation
  protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
    try (PDDocument pdf = new PDDocument()) {
      for (Bitmap bitmap : finishedPages) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, w, h, argb, 0, w);
        // PdfDocument sizes are PostScript points, as PDFBox's are.
        PDPage page = new PDPage(new PDRectangle(w, h));
        pdf.addPage(page);
        try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
          content.drawImage(LosslessFactory.createFromImage(pdf, image), 0, 0, w, h);
        }
      }
      // PDFBox closes the stream it saves to; PdfDocument leaves it to the caller.
      pdf.save(new FilterOutputStream(out) {
        @Override public void write(byte[] b, int off, int len) throws IOException { out.write(b, off, len); }
        @Override public void close() throws IOException { out.flush(); }
      });
    }
  }

  @Implementation
  protected void nativeClose(long document) {
    for (Bitmap bitmap : finishedPages) {
      bitmap.recycle();
    }
    finishedPages.clear();
  }
}
