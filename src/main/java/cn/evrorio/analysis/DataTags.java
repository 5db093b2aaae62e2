/*
 * Reads the "dataTags" string from the shared experiment preferences file and parses it as a JSON
 * object. A missing value and unparsable text both give null; unparsable text is also logged.
 */
package cn.evrorio.analysis;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

class DataTags {
    /** The data tags kept under "dataTags", or null if none. */
    static JSONObject getTags(Context ctx) {
        String tags = ctx.getSharedPreferences(ExpStore.PREFS, Context.MODE_PRIVATE).getString("dataTags", null);
        if (tags == null) {
            return null;
        }
        try {
            return new JSONObject(tags);
        } catch (JSONException e) {
            LogHelper.error(e);
            return null;
        }
    }
}
