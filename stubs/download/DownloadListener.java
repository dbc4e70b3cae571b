package download;

/**
 * What a download reports, always on the main thread. Lengths and indexes count bytes.
 */
public abstract class DownloadListener {

    protected abstract void onPending(DownloadTask task, int totalIndex, int totalLength);

    protected abstract void onStarted(DownloadTask task);

    protected abstract void onConnected(DownloadTask task, int totalIndex, int totalLength);

    protected abstract void onProgress(DownloadTask task, int index, int totalLength);

    protected abstract void onCompleted(DownloadTask task);

    protected abstract void onError(DownloadTask task, Throwable e);
}
