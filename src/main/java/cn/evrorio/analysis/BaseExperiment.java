/*
 * Sends a JSON text by HTTP POST to the experiment service and hands the answer to an ExpCallback.
 * The constructor puts the application context into SdkConfig, which getUrl needs in order to read
 * the service address from assets, so a subclass must be built before send runs. send resolves the
 * URL once. It then calls post one or two times, on the caller's thread or a new one. post reports
 * HTTP outcomes itself, and send reports only I/O failures.
 */
package cn.evrorio.analysis;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class BaseExperiment {
    protected final Context ctx;

    protected BaseExperiment(Context ctx) {
        this.ctx = ctx;
        SdkConfig.context = ctx.getApplicationContext();
    }

    /** POSTs data to the service of the given source; async: on a new thread; retry: once more after an I/O error. */
    protected void send(ExpSource.Type type, final String data, final ExpCallback cb, boolean async, final boolean retry) {
        final String url = SdkConfig.getUrl(type);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                IOException error = null;
                // Only an IOException leads to another try. A non-200 answer is reported inside
                // post, which then returns normally and ends the loop. With retry true: the first
                // try times out and the second succeeds, giving one onSuccess. If both fail, the
                // result is onError(-1, text of the last exception).
                for (int tries = retry ? 2 : 1; tries > 0; tries--) {
                    try {
                        post(url, data, cb);
                        return;
                    } catch (IOException e) {
                        error = e;
                    }
                }
                cb.onError(-1, String.valueOf(error));
            }
        };
        if (async) {
            // In async mode both callbacks run on this new thread, not on the caller's.
            new Thread(task, "exp-request").start();
        } else {
            task.run();
        }
    }

    private static void post(String url, String data, ExpCallback cb) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(data.getBytes("UTF-8"));
            out.close();
            int code = conn.getResponseCode();
            // Any code other than 200 is a failure. For example, 201 or 204 gives onError(code,
            // message) without the body being read.
            if (code != HttpURLConnection.HTTP_OK) {
                cb.onError(code, conn.getResponseMessage());
                return;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // The bytes are gathered whole before UTF-8 decoding, so a character split across two
            // 4096-byte reads stays intact.
            for (int n; (n = in.read(buf)) != -1; ) {
                body.write(buf, 0, n);
            }
            in.close();
            cb.onSuccess(body.toString("UTF-8"));
        } finally {
            // Runs on every path, including the early error return and thrown exceptions.
            conn.disconnect();
        }
    }
}
