package com.briravia.vod.ui.download;

/**
 * Result and progress of a download; called on the download's worker thread.
 */
public interface DownloadCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable t);

    /**
     * @param progress percent done, 0 to 100
     * @param total    size in bytes as the server gives it (-1 when unknown)
     */
    void onProgress(int progress, long total);
}
