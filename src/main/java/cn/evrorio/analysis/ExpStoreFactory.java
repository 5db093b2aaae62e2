/*
 * Builds ExpStore and three small stores. All of them use the same SharedPreferences file, named
 * by ExpStore.PREFS, so their keys share one namespace. DataStore keeps the experiment data as
 * Gson JSON and LabelStore keeps the label. CustomerStore reads keys that ExpStore writes.
 */
package cn.evrorio.analysis;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class ExpStoreFactory {
    static ExpStore create(Context ctx) {
        return new ExpStore(ctx);
    }

    static DataStore dataStore(Context ctx) {
        return new DataStore(prefs(ctx));
    }

    static LabelStore labelStore(Context ctx) {
        return new LabelStore(prefs(ctx));
    }

    static CustomerStore customerStore(Context ctx) {
        return new CustomerStore(prefs(ctx));
    }

    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences(ExpStore.PREFS, Context.MODE_PRIVATE);
    }

    static class DataStore {
        private final SharedPreferences prefs;

        DataStore(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        void save(ExpResponse.Data data) {
            // A null data puts null, which SharedPreferences treats as removing "data".
            prefs.edit().putString("data", data == null ? null : new Gson().toJson(data)).apply();
        }
    }

    static class LabelStore {
        private final SharedPreferences prefs;

        LabelStore(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        void save(String label) {
            // A null label removes the key in the same way.
            prefs.edit().putString("label", label).apply();
        }
    }

    static class CustomerStore {
        private final SharedPreferences prefs;

        CustomerStore(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        /** True while no experiment has been saved for this customer. */
        boolean isNew() {
            // Reads the "expVersionId" key that ExpStore.save writes, so this turns false after
            // the first saved code-0 answer.
            return !prefs.contains("expVersionId");
        }

        /** The customer labels kept under "customerLabels", empty if none. */
        JSONObject getLabels() {
            try {
                // A missing key parses the "{}" default into an empty object.
                return new JSONObject(prefs.getString("customerLabels", "{}"));
            } catch (JSONException e) {
                LogHelper.error(e);
                // Stored text that is not valid JSON is logged and gives null, not an empty
                // object.
                return null;
            }
        }
    }
}
