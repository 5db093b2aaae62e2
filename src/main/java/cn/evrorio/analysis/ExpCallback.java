/*
 * Receives the outcome of BaseExperiment.send: the response body, or an error code with a message.
 */
package cn.evrorio.analysis;

public interface ExpCallback {
    void onSuccess(String content);

    void onError(int error, String msg);
}
