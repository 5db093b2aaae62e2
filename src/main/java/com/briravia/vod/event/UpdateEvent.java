package com.briravia.vod.event;

import com.briravia.vod.http.bean.UpdateInfoBean;

/**
 * A newer version of the app was found.
 */
public class UpdateEvent {
    private final UpdateInfoBean updateInfo;

    public UpdateEvent(UpdateInfoBean updateInfo) {
        this.updateInfo = updateInfo;
    }

    public UpdateInfoBean getUpdateInfo() {
        return updateInfo;
    }
}
