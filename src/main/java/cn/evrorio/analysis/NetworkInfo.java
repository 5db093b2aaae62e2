package cn.evrorio.analysis;

import android.content.Context;
import android.net.ConnectivityManager;

class NetworkInfo {
    /** Type name of the active network (needs ACCESS_NETWORK_STATE), "none" if not connected. */
    static String getNetType(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "none" : info.getTypeName();
    }
}
