/*
 * Logging helpers: warn takes the caller's tag, while error logs under "expt" with the stack
 * trace.
 */
package cn.evrorio.analysis;

import android.util.Log;

class LogHelper {
    private static final String TAG = "expt";

    static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
