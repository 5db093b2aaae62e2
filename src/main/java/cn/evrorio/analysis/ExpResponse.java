/*
 * Shape of an experiment answer. ExpStore.save keeps the data's expVersionId and md5 only when
 * code is 0.
 */
package cn.evrorio.analysis;

import com.google.gson.JsonObject;

public class ExpResponse {
    public int code;
    public Data data;

    public static class Data {
        public String label;
        public int expVersionId;
        public String md5;
        public JsonObject experiments;
    }
}
