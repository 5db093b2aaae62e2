package com.briravia.vod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.briravia.vod.db.table.VideoBean;
import com.briravia.vod.ui.cate.CategoryActivity;
import com.briravia.vod.ui.detail.DetailActivity;
import com.briravia.vod.ui.history.PlayHistoryActivity;
import com.briravia.vod.ui.search.SearchActivity;
import com.google.gson.Gson;

/**
 * Opens the app's screens: the home screen through its ARouter route, the others by intent, each
 * from the activity on top.
 */
public class DetailLauncher {
    public static final DetailLauncher INSTANCE = new DetailLauncher();

    public static final String EXTRA_TYPE_ID = "type_id";
    public static final String EXTRA_HISTORY_TYPE = "history_type";
    public static final String EXTRA_VIDEO = "video";

    public void launch() {
        ARouter.getInstance().build("/home/homePlus").navigation(top());
    }

    public void openPlayerSettings() {
        ARouter.getInstance().build("/home/playerSettings").navigation(top());
    }

    public void openCategory(String typeId) {
        start(new Intent(top(), CategoryActivity.class).putExtra(EXTRA_TYPE_ID, typeId));
    }

    public void openPlayHistory(String historyType) {
        start(new Intent(top(), PlayHistoryActivity.class).putExtra(EXTRA_HISTORY_TYPE, historyType));
    }

    public void openSearch() {
        start(new Intent(top(), SearchActivity.class));
    }

    public void openDetail(VideoBean video) {
        start(new Intent(top(), DetailActivity.class).putExtra(EXTRA_VIDEO, new Gson().toJson(video)));
    }

    private static Context top() {
        Activity activity = ActivityUtils.getTopActivity();
        return activity != null ? activity : App.getInstance();
    }

    private static void start(Intent intent) {
        if (!(top() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        top().startActivity(intent);
    }
}
