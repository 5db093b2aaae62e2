/*
 * Callback receiving a parsed ExpResponse when an experiment answer arrives.
 */
package cn.evrorio.analysis;

public interface UpdateListener {
    void onResponse(ExpResponse response);
}
