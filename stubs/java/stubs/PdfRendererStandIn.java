/*
 * Parses the PDF with regular expressions rather than a PDF engine: page objects come in file
 * order, not through the page tree, and only literal strings shown by Tj in uncompressed content
 * streams become text.
 */
package stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the phone's PDF renderer (android.graphics.pdf.PdfRenderer, native pdfium code that
 * the Robolectric host does not have), registered as a Robolectric shadow in robolectric.properties.
 * It reads the document that the app hands it, finds its pages (size from MediaBox, text from the
 * "(...) Tj" operators of their content stream) and draws each page's lines on the bitmap asked
 * for, so that Pdf-Viewer's PdfRendererView shows the app's documents. A file that is not a PDF is
 * refused with an IOException, as the real renderer does.
 */
@Implements(PdfRenderer.class)
public class PdfRendererStandIn {

    private static final Pattern OBJECT = Pattern.compile("(\\d+) 0 obj(.*?)endobj", Pattern.DOTALL);
    private static final Pattern TEXT = Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\)\\s*Tj");

    @RealObject
    private PdfRenderer real;

    /** Each page: width, height and its lines of text. */
    final List<Page> pages = new ArrayList<>();

    static final class Page {
        int width = 612;
        int height = 792;
        final List<String> lines = new ArrayList<>();
    }

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = new FileInputStream(input.getFileDescriptor());
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        String pdf = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!pdf.startsWith("%PDF-")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        java.util.Map<String, String> objects = new java.util.HashMap<>();
        Matcher object = OBJECT.matcher(pdf);
        while (object.find()) {
            objects.put(object.group(1), object.group(2));
        }
        object.reset();
        while (object.find()) {
            String body = object.group(2);
            if (!body.matches("(?s)\\s*<<\\s*/Type\\s*/Page[^s].*")) {
                continue;
            }
            Page page = new Page();
            Matcher box = Pattern.compile("/MediaBox\\s*\\[\\s*[\\d.]+\\s+[\\d.]+\\s+([\\d.]+)\\s+([\\d.]+)").matcher(body);
            if (box.find()) {
                page.width = (int) Double.parseDouble(box.group(1));
                page.height = (int) Double.parseDouble(box.group(2));
            }
            Matcher contents = Pattern.compile("/Contents\\s+(\\d+) 0 R").matcher(body);
            if (contents.find() && objects.containsKey(contents.group(1))) {
                Matcher text = TEXT.matcher(objects.get(contents.group(1)));
                while (text.find()) {
                    page.lines.add(text.group(1).replaceAll("\\\\(.)", "$1"));
                }
            }
            pages.add(page);
        }
    }

    @Implementation
    protected int getPageCount() {
        return pages.size();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (index < 0 || index >= pages.size()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    /**
     * Does nothing here, whereas the real renderer closes the descriptor it owns and then rejects
     * further calls with IllegalStateException.
     */
    @Implementation
    protected void close() {
    }

    /** One page of the document: its size, and its lines drawn black on white. */
    @Implements(PdfRenderer.Page.class)
    public static class PageStandIn {

        private Page page;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            page = ((PdfRendererStandIn) org.robolectric.shadow.api.Shadow.extract(renderer)).pages.get(index);
        }

        @Implementation
        protected int getWidth() {
            return page.width;
        }

        @Implementation
        protected int getHeight() {
            return page.height;
        }

        @Implementation
        protected void render(Bitmap destination, Rect clip, Matrix transform, int renderMode) {
            // Unlike the real renderer, clip, transform and renderMode are ignored and the
            // bitmap's config is not checked.
            Canvas canvas = new Canvas(destination);
            canvas.drawColor(Color.WHITE);
            float scale = destination.getWidth() / (float) page.width;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(12 * scale);
            float y = 52 * scale;
            for (String line : page.lines) {
                canvas.drawText(line, 50 * scale, y, paint);
                y += 18 * scale;
            }
        }

        @Implementation
        protected void close() {
        }
    }
}
