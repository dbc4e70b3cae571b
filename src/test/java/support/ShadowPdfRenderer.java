package support;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the framework's PdfRenderer, which the host lacks (its constructor fails there for
 * every file). It refuses what is not a PDF with an IOException and an encrypted one with a
 * SecurityException, counts the pages, takes the page size from the first MediaBox (else A4) and
 * leaves the bitmap as it is.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*0\\s+0\\s+(\\d+)\\s+(\\d+)");

    @RealObject
    private PdfRenderer realRenderer;
    private ParcelFileDescriptor input;
    private int pageCount;
    private int width = 595;
    private int height = 842;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        String text = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
        pageCount = text.split("/Type\\s*/Page\\b", -1).length - 1;
        if (!text.startsWith("%PDF-") || pageCount == 0) {
            close();
            throw new IOException("file not in PDF format or corrupted");
        }
        if (text.contains("/Encrypt")) {
            close();
            throw new SecurityException("password required or incorrect password");
        }
        Matcher box = MEDIA_BOX.matcher(text);
        if (box.find()) {
            width = Integer.parseInt(box.group(1));
            height = Integer.parseInt(box.group(2));
        }
    }

    @Implementation
    protected int getPageCount() {
        return pageCount;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
        try {
            input.close();
        } catch (IOException ignored) {
            // closed quietly, as the framework does
        }
    }

    /**
     * A page of the stand-in: the document's page size in points, and a render that draws nothing.
     */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private ShadowPdfRenderer renderer;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.renderer = Shadow.extract(renderer);
        }

        @Implementation
        protected int getWidth() {
            return renderer.width;
        }

        @Implementation
        protected int getHeight() {
            return renderer.height;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
