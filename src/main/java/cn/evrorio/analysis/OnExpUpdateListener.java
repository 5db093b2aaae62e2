/*
 * Callback carrying one flag that says whether an experiment update is valid.
 */
package cn.evrorio.analysis;

public interface OnExpUpdateListener {
    void onUpdate(boolean valid);
}
