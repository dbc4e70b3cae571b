/*
 * Runs each task on a cached thread pool, keeping it in running until it finishes.
 */
package download;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the download library: downloads over HTTP on background threads.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Set<DownloadTask> running = new HashSet<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public DownloadTask url(String url) {
        return new DownloadTask(this, url);
    }

    synchronized void enqueue(DownloadTask task) {
        running.add(task);
        executor.execute(task);
    }

    synchronized void finished(DownloadTask task) {
        running.remove(task);
    }

    public synchronized void cancelAll() {
        for (DownloadTask task : running) {
            task.cancel();
        }
        running.clear();
    }
}
