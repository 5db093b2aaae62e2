/*
 * Shares one instance. download builds the UpdateApi on the retrofit4NoFilter client and
 * subscribes on an io thread without observeOn, so onNext, write and each callback run on that
 * worker thread. write streams the body to dir/fileName in 8 KB chunks and reports progress only
 * when the whole percent changes. onSuccess then gets the file. An IOException while writing, or
 * an error from the request, goes to onFailure instead.
 */
package com.briravia.vod.ui.download;

import com.blankj.utilcode.util.FileUtils;
import com.briravia.vod.http.HttpUtils;
import com.briravia.vod.http.api.UpdateApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Downloads a file to dir + fileName on an io thread, reporting progress and the result there.
 */
public class ApkDownloader {
    private static final ApkDownloader INSTANCE = new ApkDownloader();

    public static ApkDownloader getInstance() {
        return INSTANCE;
    }

    public void download(String url, final String dir, final String fileName, final DownloadCallback<File> callback) {
        UpdateApi updateApi = HttpUtils.getInstance().getRetrofit4NoFilter().create(UpdateApi.class);
        updateApi.downloadFile(url)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        File file;
                        try {
                            // Catching the write failure here sends disk and stream errors to the
                            // callback rather than to the stream's onError.
                            file = write(body, dir, fileName, callback);
                        } catch (IOException e) {
                            callback.onFailure(e);
                            return;
                        }
                        // Reached only after write returned, when try-with-resources has already
                        // closed both streams.
                        callback.onSuccess(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private File write(ResponseBody body, String dir, String fileName, DownloadCallback<File> callback) throws IOException {
        // Creates the directory first, because FileOutputStream fails when the parent is missing.
        FileUtils.createOrExistsDir(dir);
        File file = new File(dir, fileName);
        // contentLength is -1 when the server gives no size.
        long total = body.contentLength();
        long done = 0;
        // Starting at -1 makes the first chunk always report, even at 0%.
        int percent = -1;
        byte[] buffer = new byte[8192];
        // Both streams are closed on every exit, including when read or write throws.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                // Multiplying before dividing, in long arithmetic, keeps the percent exact without
                // overflow. With a total of 1,000,000, done 8192 gives 0 and done 20480 gives 2.
                // When the total is unknown, the percent stays 0 and is reported once.
                int now = total > 0 ? (int) (done * 100 / total) : 0;
                if (now != percent) {
                    percent = now;
                    callback.onProgress(percent, total);
                }
            }
        }
        return file;
    }
}
