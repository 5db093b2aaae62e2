/*
 * Fetches experiment configuration from a remote source and tells waiting callers whether the
 * fetch produced an update. addListener queues an OnExpUpdateListener wrapped in a
 * TimeoutListener, then calls request, which holds a lock so that at most one send runs at a time.
 * The success callback runs handleResponse, which saves the parsed response through ExpStore and
 * the factory stores. finishPending then posts the outcome to every queued listener on the main
 * thread and clears the requesting flag. A listener whose timeout fires first is removed from the
 * queue and told false instead.
 */
package cn.evrorio.analysis;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONException;
import org.json.JSONObject;

public class ExperimentManager extends BaseExperiment {
    /**
     * Guarded by its own monitor, which both the timeout task and finishPending take before
     * changing the list.
     */
    private final List<TimeoutListener> pendingListeners = new ArrayList<TimeoutListener>();
    private final List<UpdateListener> updateListeners = new ArrayList<UpdateListener>();
    private Handler handler;
    private ExpStore config;
    private final String tag = "expt";
    /**
     * Set under lock just before sending and reset in finishPending. While it is true, request
     * does nothing, so listeners added meanwhile are answered by the send already in flight.
     */
    private volatile boolean requesting = false;
    private final Object lock = new Object();

    /**
     * Wraps a listener that gets notified with false when no response arrives before the timeout.
     */
    private class TimeoutListener {
        /**
         * Nulled under the wrapper's monitor once delivered, so whichever of the timeout or
         * finishPending runs first notifies, and the other sees null and stays silent.
         */
        private OnExpUpdateListener listener;
        private ScheduledFuture timeoutFuture;

        private TimeoutListener(OnExpUpdateListener listener, int ms) {
            this.listener = listener;
            // No timer is started for a null listener or a timeout of zero or less; such a
            // listener is answered only by finishPending.
            if (listener != null && ms > 0) {
                timeoutFuture = TimerScheduler.schedule(timeoutTask, ms);
            }
        }

        /**
         * Field initializers run before the constructor body, so this task already exists when the
         * constructor schedules it.
         */
        private Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                synchronized (pendingListeners) {
                    pendingListeners.remove(TimeoutListener.this);
                }
                synchronized (TimeoutListener.this) {
                    if (listener != null) {
                        notifyListener(listener, false);
                        listener = null;
                    }
                }
                cancel();
            }
        };

        private void cancel() {
            TimerScheduler.cancel(timeoutFuture, false);
        }
    }

    protected ExperimentManager(Context ctx) {
        super(ctx);
        config = ExpStoreFactory.create(ctx);
    }

    /**
     * The listener is queued before request runs so that an immediate refusal in request still
     * answers it with false.
     */
    protected void addListener(final OnExpUpdateListener listener, int timeout, boolean onlyNew) {
        if (listener != null) {
            synchronized (pendingListeners) {
                TimeoutListener timeoutListener = new TimeoutListener(listener, timeout);
                pendingListeners.add(timeoutListener);
            }
        }
        request(onlyNew);
    }

    protected void addUpdateListener(final UpdateListener listener) {
        synchronized (updateListeners) {
            updateListeners.add(listener);
        }
    }

    private void notifyListener(final OnExpUpdateListener listener, final boolean valid) {
        if (listener != null) {
            // Created lazily on the main looper, so onUpdate always runs on the main thread
            // whatever thread finished the request.
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onUpdate(valid);
                }
            });
        }
    }

    /**
     * Requires the store to be enabled; in offline mode that is enough, otherwise the "down" flag
     * must be set, and only a successful response sets it.
     */
    private boolean canRequest() {
        boolean can = false;
        if (config.isEnabled()) {
            if (SdkConfig.offline) {
                can = true;
            } else {
                can = config.hasFlag("down");
            }
        }
        return can;
    }

    protected void request(boolean onlyNew) {
        synchronized (lock) {
            if (!requesting) {
                // When a request is not allowed, every pending listener is answered false at once
                // and no send happens.
                if (!canRequest()) {
                    finishPending(false);
                    return;
                }
                // finishPending also synchronizes on lock; Java monitors are reentrant, so a
                // callback that runs synchronously inside send on this thread still completes.
                requesting = true;
                String data = buildRequestJson(onlyNew);
                send(ExpSource.Type.DEFAULT, data, new ExpCallback() {
                    @Override
                    public void onSuccess(String content) {
                        boolean update = handleResponse(content);
                        config.setFlag("down", true);
                        finishPending(update);
                    }

                    @Override
                    public void onError(int error, String msg) {
                        LogHelper.warn(tag, msg);
                        finishPending(false);
                    }
                }, true, true);
            }
        }
    }

    /**
     * Clears the pending flag and moves SdkConfig.pendingResponse into the store before parsing,
     * so that happens even when the content fails to parse. It returns false only for unparseable
     * content. For code 1501 it saves nothing yet still returns true.
     */
    private boolean handleResponse(String content) {

        if (config.hasPending()) {
            config.setPending(false);
        }
        config.savePendingResponse(SdkConfig.pendingResponse);
        SdkConfig.pendingResponse = null;

        ExpResponse resp = (ExpResponse) JsonUtils.fromJson(content, ExpResponse.class);
        if (resp == null) {
            return false;
        }
        if (resp.code != 1501) {
            int oldId = config.getCurrentId();
            config.save(resp.code, resp.data);
            // The old id is read before save. If caching is on, an id of 0 or more existed, and
            // the store is still enabled, the raw content is cached and update listeners are not
            // called. Otherwise the data and label stores are written and update listeners are
            // called synchronously on the callback's thread.
            if (SdkConfig.cacheEnabled && oldId >= 0 && config.isEnabled()) {
                config.cacheResponse(content);
            } else {
                ExpStoreFactory.dataStore(SdkConfig.context).save(resp.data);
                // A response without data stores a null label.
                ExpStoreFactory.labelStore(SdkConfig.context).save(resp.data != null ? resp.data.label : null);
                synchronized (updateListeners) {
                    for (int i = 0; i < updateListeners.size(); i++) {
                        updateListeners.get(i).onResponse(resp);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Each timer is cancelled before notifying, and the notify happens under the wrapper's monitor
     * to avoid racing the timeout task. The requesting flag is cleared only after the list is
     * emptied.
     */
    private void finishPending(boolean updated) {
        synchronized (pendingListeners) {
            for (TimeoutListener listener : pendingListeners) {
                listener.cancel();
                synchronized (listener) {
                    notifyListener(listener.listener, updated);
                    listener.listener = null;
                }
            }
            pendingListeners.clear();
        }
        synchronized (lock) {
            requesting = false;
        }
    }

    private String buildRequestJson(boolean onlyNew) {
        JsonParams params = new JsonParams();
        params.put("expVersionId", config.getExpVersionId());
        params.put("newPV", true);
        params.put("md5", config.getMd5());
        // The onlyNew argument travels under the key "a".
        params.put("a", onlyNew);
        JSONObject dataTags = DataTags.getTags(SdkConfig.context);
        if (dataTags != null) {
            params.put("dataTags", dataTags.toString());
        }

        // Device info is added only if every put succeeds, because a JSONException skips the final
        // params.put.
        JSONObject tags = new JSONObject();
        try {
            Point point = DeviceInfo.getScreenSize(SdkConfig.context);
            tags.put("osVersionCode", DeviceInfo.getOsVersionCode());
            tags.put("osVersion", DeviceInfo.getOsVersion());
            tags.put("platform", SdkConfig.platform);
            tags.put("packageName", DeviceInfo.getPackageName(ctx));
            tags.put("language", DeviceInfo.getLanguage(ctx));
            tags.put("country", DeviceInfo.getCountry(ctx));
            tags.put("deviceType", DeviceInfo.getDeviceType(ctx));
            // Manufacturer and model are joined with a slash, e.g. "Maker/Model".
            tags.put("deviceModel", DeviceInfo.getManufacturer() + "/" + DeviceInfo.getModel());
            tags.put("displayWidth", point.x);
            tags.put("displayHeight", point.y);
            tags.put("mac", MacInfo.getMac(ctx));
            tags.put("net", NetworkInfo.getNetType(ctx));
            tags.put("isNew", ExpStoreFactory.customerStore(SdkConfig.context).isNew());
            params.put("deviceinfo", tags);
        } catch (JSONException e) {
            LogHelper.error(e);
        }

        JSONObject labels = ExpStoreFactory.customerStore(SdkConfig.context).getLabels();
        // Labels are sent only when the object holds at least one entry.
        if (labels != null && labels.length() > 0) {
            params.put("customerLabel", labels);
        }

        return params.toString();
    }
}
