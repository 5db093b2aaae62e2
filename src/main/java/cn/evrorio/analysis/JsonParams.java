/*
 * Collects key/value pairs into one org.json object and prints it as JSON text.
 */
package cn.evrorio.analysis;

import org.json.JSONException;
import org.json.JSONObject;

class JsonParams {
    private final JSONObject json = new JSONObject();

    void put(String key, Object value) {
        try {
            // Values that org.json rejects, such as NaN, are logged and skipped instead of thrown.
            json.put(key, value);
        } catch (JSONException e) {
            LogHelper.error(e);
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
