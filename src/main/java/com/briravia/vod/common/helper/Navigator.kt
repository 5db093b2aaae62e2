/*
 * Fetches an encrypted update description and decodes, decrypts and parses it off the main thread.
 * It then compares its versionCode with the installed one on the main thread. A newer version
 * posts UpdateEvent and shows InstallAppDialog. The auto flag only decides whether the other
 * outcomes stay silent or show a toast.
 */
package com.briravia.vod.common.helper

import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.briravia.vod.anim.AppConfig
import com.briravia.vod.anim.CipherUtils
import com.briravia.vod.event.UpdateEvent
import com.briravia.vod.http.HttpUtils
import com.briravia.vod.http.api.UpdateApi
import com.briravia.vod.http.bean.UpdateInfoBean
import com.briravia.vod.ui.dialog.InstallAppDialog
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * The app's update check, automatic from the splash and manual from the settings.
 */
object Navigator {

    /**
     * Reads the update description; a newer version posts [UpdateEvent] and offers the update in
     * [InstallAppDialog]. Only the manual check ([auto] false) says when there is nothing newer or
     * the check failed.
     */
    fun checkUpdate(auto: Boolean, activity: AppCompatActivity) {
        val updateApi = HttpUtils.getInstance().getRetrofit4NoFilter().create(UpdateApi::class.java)
        // The request address is URL_UPDATE from app_config.properties, or "" if that key is
        // missing.
        val realUrl = AppConfig.getConfigValue("URL_UPDATE")
        LogUtils.i("realUrl=$realUrl")
        // The request and the map step run on an I/O thread, and observeOn moves the Observer to
        // the main thread for the dialog and toasts.
        updateApi.getUpdateDes(realUrl)
                .subscribeOn(Schedulers.io())
                .map { entity ->
                    val decode = Base64.decode(entity.data, Base64.NO_WRAP)
                    // The data field is Base64 without line breaks. Its bytes are DES-decrypted
                    // with the fixed key string and read as UTF-8 JSON. Bad Base64, a failed
                    // decrypt or invalid JSON all throw here and reach onError instead of onNext.
                    val decryptedString = String(CipherUtils.decrypt(decode, "YOUR_DES_KEY"), Charsets.UTF_8)
                    LogUtils.i("升级信息：$decryptedString")
                    // Empty decrypted text makes Gson return null, which RxJava 2 rejects from
                    // map, so that case also ends in onError.
                    Gson().fromJson(decryptedString, UpdateInfoBean::class.java)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<UpdateInfoBean> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(info: UpdateInfoBean) {
                        // Only a strictly higher code counts: with 12 installed, 12 is not newer
                        // and 13 is.
                        if (info.versionCode > AppUtils.getAppVersionCode()) {
                            EventBus.getDefault().post(UpdateEvent())
                            InstallAppDialog(info, true).showDialog(activity.supportFragmentManager, "InstallAppDialog")
                        } else if (!auto) {
                            ToastUtils.showShort("已是最新版本")
                        }
                    }

                    // The automatic check only logs a failure; the manual one shows a toast saying
                    // the check failed.
                    override fun onError(e: Throwable) {
                        if (auto) {
                            LogUtils.e("$e")
                        } else {
                            ToastUtils.showShort("检查更新失败")
                        }
                    }

                    override fun onComplete() {}
                })
    }
}
