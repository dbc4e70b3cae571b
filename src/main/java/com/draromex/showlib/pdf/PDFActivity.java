/*
 * Shows every page of a PDF as a vertical column of bitmaps. onCreate reads the path extra. An
 * http or https path is first fetched by download on an io thread while the loading dialog is up,
 * and the resulting file reaches show on the main thread. Any other path is opened directly. show
 * renders each page with PdfRenderer at screen width and appends one ImageView per page to pages.
 */
package com.draromex.showlib.pdf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.draromex.showlib.R;
import com.draromex.utillib.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * PDF 曲谱: every page of a PDF, from a local path or an http(s) URL that is downloaded first.
 */
public class PDFActivity extends BaseActivity {
    private static final String EXTRA_PATH = "path";
    /**
     * Container that show appends one ImageView per page to, in page order.
     */
    private LinearLayout pages;

    public static void start(Context context, String path) {
        Intent starter = new Intent(context, PDFActivity.class);
        starter.putExtra(EXTRA_PATH, path);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_activity);
        initToolbar(findViewById(R.id.toolbar));
        pages = findViewById(R.id.layout_pages);

        String path = getIntent().getStringExtra(EXTRA_PATH);
        if (path.startsWith("http://") || path.startsWith("https://")) {
            showLoading();
            // Adding the request to compositeDisposable lets BaseActivity dispose of it when the
            // screen is destroyed, so the callbacks no longer touch views.
            compositeDisposable.add(Observable.fromCallable(() -> download(path))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> {
                        dismissLoading();
                        show(file);
                    }, e -> {
                        dismissLoading();
                        showToast("下载失败，请重试！");
                    }));
        } else {
            show(new File(path));
        }
    }

    /**
     * Downloads the URL into the cache dir; runs off the main thread.
     */
    private File download(String url) throws IOException {
        // The name comes from the URL's hash, so opening the same URL again writes to the same
        // cache file.
        File file = new File(getCacheDir(), Integer.toHexString(url.hashCode()) + ".pdf");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Both streams are closed before the finally disconnects, so the file is complete when it
        // is returned. An IOException goes to the Observable's error callback.
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            connection.disconnect();
        }
        return file;
    }

    /**
     * Renders each page at the screen's width, in order; a file that can't be read shows a toast.
     */
    private void show(File file) {
        // Every page is scaled to this width, whatever its own size.
        int width = getResources().getDisplayMetrics().widthPixels;
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next one opens.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // The height keeps the page's aspect ratio in integer arithmetic, e.g. a 595
                    // by 842 page on a 1080 px wide screen becomes 1080 by 1528.
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    // The bitmap is painted white first because rendering draws only the page's
                    // content onto it.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(this);
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pages.addView(image);
                }
            }
        } catch (IOException | SecurityException e) {
            // A missing file, or one PdfRenderer cannot open, ends here with the toast; any pages
            // already added stay.
            showToast("文件无法打开");
        }
    }
}
