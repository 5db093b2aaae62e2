/*
 * Starts the app's screens from wherever it is called, using the top activity as context. Two
 * screens open through ARouter paths and the rest through explicit intents, whose extras use the
 * EXTRA_ keys declared here.
 */
package com.briravia.vod

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.briravia.vod.db.table.VideoBean
import com.briravia.vod.ui.cate.CategoryActivity
import com.briravia.vod.ui.detail.DetailActivity
import com.briravia.vod.ui.history.PlayHistoryActivity
import com.briravia.vod.ui.search.SearchActivity
import com.google.gson.Gson

/**
 * Opens the app's screens: the home screen through its ARouter route, the others by intent, each
 * from the activity on top.
 */
object DetailLauncher {
    const val EXTRA_TYPE_ID = "type_id"
    const val EXTRA_HISTORY_TYPE = "history_type"
    const val EXTRA_VIDEO = "video"

    fun launch() {
        ARouter.getInstance().build("/home/homePlus").navigation(top())
    }

    fun openPlayerSettings() {
        ARouter.getInstance().build("/home/playerSettings").navigation(top())
    }

    fun openCategory(typeId: String) {
        top().startActivity(Intent(top(), CategoryActivity::class.java).putExtra(EXTRA_TYPE_ID, typeId))
    }

    fun openPlayHistory(historyType: String) {
        top().startActivity(Intent(top(), PlayHistoryActivity::class.java).putExtra(EXTRA_HISTORY_TYPE, historyType))
    }

    fun openSearch() {
        top().startActivity(Intent(top(), SearchActivity::class.java))
    }

    fun openDetail(video: VideoBean) {
        // The video is sent as Gson JSON text, so the receiver gets a string under EXTRA_VIDEO.
        top().startActivity(Intent(top(), DetailActivity::class.java).putExtra(EXTRA_VIDEO, Gson().toJson(video)))
    }

    /**
     * Looked up on every call; the intent-based methods call it twice, once for the Intent and
     * once for startActivity. If no activity is on top, the non-null return type makes Kotlin
     * throw here.
     */
    private fun top(): Activity = ActivityUtils.getTopActivity()
}
