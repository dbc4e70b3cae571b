/*
 * Streams the URL into path on a pool thread and posts each report to the main looper. Once cancel
 * sets the flag, reading stops and any report not yet delivered is dropped, so a cancelled task
 * may report nothing further.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download of a URL into a file, built through DownloadManager.getInstance().url(..).
 */
public class DownloadTask implements Runnable {
    private final DownloadManager manager;
    private final String url;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String path;
    private DownloadListener listener;
    private volatile boolean cancelled;

    DownloadTask(DownloadManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    public DownloadTask path(String path) {
        this.path = path;
        return this;
    }

    public DownloadTask listener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        post(() -> listener.onPending(this, 0, 0));
        manager.enqueue(this);
    }

    void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        post(() -> listener.onStarted(this));
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            int length = connection.getContentLength();
            post(() -> listener.onConnected(this, 0, length));
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(path)) {
                byte[] buffer = new byte[8192];
                int index = 0;
                int count;
                while (!cancelled && (count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    index += count;
                    int done = index;
                    post(() -> listener.onProgress(this, done, length));
                }
            }
            post(() -> listener.onCompleted(this));
        } catch (IOException e) {
            post(() -> listener.onError(this, e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            manager.finished(this);
        }
    }

    private void post(Runnable callback) {
        mainHandler.post(() -> {
            if (!cancelled) {
                callback.run();
            }
        });
    }
}
