package cn.evrorio.analysis;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

class JsonUtils {
    /** The object read from json, or null if json is not valid. */
    static Object fromJson(String json, Class<?> cls) {
        try {
            return new Gson().fromJson(json, cls);
        } catch (JsonParseException e) {
            LogHelper.error(e);
            return null;
        }
    }
}
