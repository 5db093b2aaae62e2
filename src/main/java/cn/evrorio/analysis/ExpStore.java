/*
 * Reads and writes experiment state in the private preferences file PREFS. The state is an enabled
 * switch, named flags, a pending marker with its response, a cached response, and the version id
 * and md5 of the last accepted experiment. Writes use apply, so the disk write happens in the
 * background.
 */
package cn.evrorio.analysis;

import android.content.Context;
import android.content.SharedPreferences;

/** The experiment state, kept in SharedPreferences. */
public class ExpStore {
    static final String PREFS = "cn.evrorio.exp";
    private final SharedPreferences prefs;

    ExpStore(Context ctx) {
        prefs = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    boolean isEnabled() {
        // Reads true until "enabled" is stored as false; nothing in this class writes it.
        return prefs.getBoolean("enabled", true);
    }

    boolean hasFlag(String name) {
        // Flags live under a "flag_" prefix: setFlag("down", true) stores "flag_down". An unset
        // flag reads false.
        return prefs.getBoolean("flag_" + name, false);
    }

    void setFlag(String name, boolean value) {
        prefs.edit().putBoolean("flag_" + name, value).apply();
    }

    boolean hasPending() {
        return prefs.getBoolean("pending", false);
    }

    void setPending(boolean pending) {
        prefs.edit().putBoolean("pending", pending).apply();
    }

    void savePendingResponse(String response) {
        prefs.edit().putString("pendingResponse", response).apply();
    }

    void cacheResponse(String response) {
        prefs.edit().putString("cachedResponse", response).apply();
    }

    /** Records the experiment of a successful (code 0) answer. */
    void save(int code, ExpResponse.Data data) {
        if (code != 0 || data == null) {
            return;
        }
        // Both values go in one edit, so they are committed together.
        prefs.edit().putInt("expVersionId", data.expVersionId).putString("md5", data.md5).apply();
    }

    /** The version id of the saved experiment, -1 before any. */
    int getCurrentId() {
        return prefs.getInt("expVersionId", -1);
    }

    int getExpVersionId() {
        return getCurrentId();
    }

    String getMd5() {
        // An empty string until the first save.
        return prefs.getString("md5", "");
    }
}
