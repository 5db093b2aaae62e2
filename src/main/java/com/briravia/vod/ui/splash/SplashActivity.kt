/*
 * Runs the launch screen. It shows a splash image, fetches an encrypted host configuration in the
 * background, and holds the move to the next screen until permissions and a first-run disclaimer
 * are dealt with. Every launch of the next screen goes through one main-thread handler message.
 * Once permissions pass, that message is posted with a two-second delay. Dialog callbacks and
 * update events then cancel it or send it at once. The host-config request runs on its own and
 * only writes values into App.AppSettings, so the jump never waits for it.
 */
package com.briravia.vod.ui.splash

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Base64
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.briravia.vod.App
import com.briravia.vod.DetailLauncher
import com.briravia.vod.R
import com.briravia.vod.anim.AppConfig
import com.briravia.vod.anim.CipherUtils
import com.briravia.vod.base.BaseActivity
import com.briravia.vod.event.CancelUpdateEvent
import com.briravia.vod.event.UpdateEvent
import com.briravia.vod.ui.dialog.DisclaimerDialog
import com.briravia.vod.ui.dialog.PermissionDialog
import com.briravia.vod.ui.dialog.RationaleHandler
import com.briravia.vod.common.helper.Navigator
import com.briravia.vod.http.HttpUtils
import com.briravia.vod.http.api.UpdateApi
import com.briravia.vod.http.bean.HostConfigBean
import com.briravia.vod.http.bean.HostConfigDesBean
import com.google.gson.Gson
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_splash.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SplashActivity : BaseActivity(), PermissionDialog.PermissionDialogListener, DisclaimerDialog.DisclaimerDialogListener {

    /**
     * Set by the denial callback when any denied permission is permanently denied. The next
     * negative press on the permission dialog then opens app settings and exits instead of asking
     * again.
     */
    private var permissionDenied = false
    /**
     * The single message code that triggers the jump; removeMessages with it cancels a pending
     * delayed jump.
     */
    val jumpMessage = 1
    private val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE)

    /**
     * Bound to the main looper, so launch and finish always run on the UI thread.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == jumpMessage) {
                DetailLauncher.launch()
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        loadSplashImage()
        BarUtils.setStatusBarVisibility(this, false)
        LogUtils.i("进入启动页")
        // Starts the permission, disclaimer and jump chain; the host-config request on the next
        // line is not awaited by it.
        checkPermissions()
        loadHostConfig()
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so update events that arrive while stopped cannot cancel
        // or fire the jump.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdate(event: UpdateEvent) {
        // Cancels the pending delayed jump and posts nothing new. Only a CancelUpdateEvent, onSkip
        // or onRestartJump moves the user on after this.
        handler.removeMessages(jumpMessage)
    }

    /**
     * 跳过
     */
    override fun onSkip() {
        handler.sendEmptyMessage(jumpMessage)
    }

    /**
     * 权限拒绝
     */
    override fun onPermissionDialogNegative() {
        // First negative press asks again. Once permanent denial has been seen, the app instead
        // opens its settings page and exits.
        if (permissionDenied) {
            // 打开设置页
            PermissionUtils.launchAppDetailsSettings()
            AppUtils.exitApp()
        } else {
            requestPermissions(*permissions)
        }
    }

    private fun checkPermissions() {
        // Below API 23 there are no runtime permissions, so it goes straight to the first-boot
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (AndPermission.hasPermissions(this, permissions)) {
                checkFirstBoot()
            } else {
                // Created with 0 here and with 1 after a denial. Its buttons call back into
                // onPermissionDialogNegative and onRequestPermissions.
                val dialog = PermissionDialog.newInstance(0)
                dialog.showDialog(supportFragmentManager, "PermissionDialog")
            }
        } else {
            checkFirstBoot()
        }
    }

    private fun loadHostConfig() {
        val updateApi = HttpUtils.getInstance().getRetrofit4NoFilter().create(UpdateApi::class.java)
        val configValue = AppConfig.getConfigValue("URL_HOST_CONFIG")
        LogUtils.i("realUrl=$configValue")
        // Both subscribe and observe run on io threads, so HostConfigObserver never touches the
        // main thread.
        updateApi.getHostConfig(configValue)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(HostConfigObserver())
    }

    private fun checkFirstBoot() {
        // The jump is scheduled first. On a later boot it stays pending while the update check
        // runs, so the next screen opens 2000 ms after permissions pass unless an UpdateEvent
        // removes it.
        handler.sendEmptyMessageDelayed(jumpMessage, 2000)
        createAppDirs()
        val isFirstBoot = SPUtils.getInstance().getBoolean("firstBoot", true)
        LogUtils.d("firstBoot=$isFirstBoot")
        if (isFirstBoot) {
            // On first boot the jump is removed so the disclaimer waits for the user's choice.
            handler.removeMessages(jumpMessage)
            val disclaimerDialog = DisclaimerDialog.newInstance()
            disclaimerDialog.showDialog(supportFragmentManager, "DisclaimerDialog")
            // Cleared as soon as the dialog is shown, so a process killed before the user answers
            // still skips the disclaimer next time.
            SPUtils.getInstance().put("firstBoot", false)
        } else {
            Navigator.checkUpdate(true, this)
        }
    }

    override fun onRestartJump() {
        // Removing first stops a still-pending delayed jump from firing a second launch after this
        // immediate one.
        handler.removeMessages(jumpMessage)
        handler.sendEmptyMessage(jumpMessage)
    }

    override fun onRequestPermissions() {
        requestPermissions(*permissions)
    }

    private fun requestPermissions(vararg permissions: String) {
        AndPermission.with(this)
                .runtime()
                .permission(*permissions)
                .rationale(RationaleHandler())
                .onGranted(object : Action<List<String>> {
                    override fun onAction(strings: List<String>) {
                        checkFirstBoot()
                    }
                })
                .onDenied(object : Action<List<String>> {
                    override fun onAction(strings: List<String>) {
                        val dialog = PermissionDialog.newInstance(1)
                        dialog.showDialog(supportFragmentManager, "PermissionDialog")
                        // Decides what the dialog's negative button will do next. The flag is
                        // updated after the dialog is shown, but before any button press can reach
                        // the main thread.
                        if (AndPermission.hasAlwaysDeniedPermission(this@SplashActivity, strings)) {
                            LogUtils.i("onDenied()---true")
                            permissionDenied = true
                        } else {
                            LogUtils.i("onDenied()---false")
                            permissionDenied = false
                        }
                    }

                })
                .start()
    }

    /**
     * 创建存放各种类型资源的目录
     */
    private fun createAppDirs() {
        // Directories are created only when external storage is mounted. Each result is logged but
        // not otherwise acted on.
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            val filePathParent = FileUtils.createOrExistsDir(App.AppSettings.getInstance().rootPath())
            val fileApp = FileUtils.createOrExistsDir(App.AppSettings.getInstance().apkPath())
            val fileCache = FileUtils.createOrExistsDir(App.AppSettings.getInstance().cachePath())
            val fileCrashLog = FileUtils.createOrExistsDir(App.AppSettings.getInstance().crashLogPath())
            LogUtils.i("创建【${App.AppSettings.getInstance().rootPath()}】：$filePathParent\n\r创建【${App.AppSettings.getInstance().apkPath()}】：$fileApp\n\r创建【${App.AppSettings.getInstance().cachePath()}】：$fileCache\n\r创建【${App.AppSettings.getInstance().crashLogPath()}】：$fileCrashLog\n\r")
        }
    }

    private fun loadSplashImage() {
        LogUtils.d("packageName=$packageName")
        LogUtils.d("model=" + DeviceUtils.getModel())
        // Only the exact package name gets splash; any other package name gets splash2.
        if (TextUtils.equals(packageName, "com.briravia.vod")) {
            Glide.with(this).load(R.drawable.splash).into(iv_splash)
        } else {
            Glide.with(this).load(R.drawable.splash2).into(iv_splash)
        }
    }

    /**
     * 接收取消升级事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelUpdate(event: CancelUpdateEvent) {
        LogUtils.i("CancelUpdateEvent")
        // Same remove-then-send order as onRestartJump, so the jump runs once.
        handler.removeMessages(jumpMessage)
        handler.sendEmptyMessage(jumpMessage)
    }

    /**
     * A nested class, not inner, so it holds no reference to the activity and writes only to the
     * App.AppSettings singleton.
     */
    class HostConfigObserver : Observer<HostConfigDesBean> {

        override fun onSubscribe(d: Disposable) {}

        // 解密域名配置并保存到 App
        override fun onNext(entity: HostConfigDesBean) {
            val data = entity.data
            // The payload is Base64 without line wrapping. It is decrypted by CipherUtils with a
            // fixed key, read as UTF-8 JSON, then mapped to HostConfigBean.
            val decode = Base64.decode(data, Base64.NO_WRAP)
            val decryptResult = CipherUtils.decrypt(decode, "YOUR_DES_KEY")
            val decryptedString = String(decryptResult, Charsets.UTF_8)
            LogUtils.i("域名配置信息：$decryptedString")
            val bean = Gson().fromJson(decryptedString, HostConfigBean::class.java)
            App.AppSettings.getInstance().setMainHost(bean.mainhost)
            App.AppSettings.getInstance().setLiveTvUrl(bean.livetvurl)
            App.AppSettings.getInstance().setForceBase(bean.forcebase)
        }

        override fun onError(e: Throwable) {
            // A failed request is only logged, and the settings keep whatever values they held
            // before.
            LogUtils.e("$e")
        }

        override fun onComplete() {}
    }

}
