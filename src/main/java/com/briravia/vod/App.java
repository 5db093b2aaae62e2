/*
 * Application class that keeps a static reference to itself and starts the utilcode library. It
 * also starts ARouter with two hand-registered route groups. AppSettings, a singleton nested here,
 * supplies folder paths, the app key and the main host. The static instance is set in onCreate, so
 * App.getInstance callers such as AppConfig and ImageUtils get null before that.
 */
package com.briravia.vod;

import android.app.Application;
import android.os.Environment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$home;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.briravia.vod.anim.AppConfig;

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Comes before route setup, so the LogUtils call below and the SPUtils calls in
        // AppSettings work with this application.
        Utils.init(this);
        // The route groups are registered by hand: ARouter's own group before init, so that its
        // interceptor service is found, and the app's "home" group after it.
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (Exception e) {
            // A failure to add the group is only logged, and startup still goes on to init.
            LogUtils.e(e);
        }
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$home());
    }

    /**
     * App-wide settings: the host config from the server (kept in SharedPreferences), the app key
     * and the folders the app writes to.
     */
    public static class AppSettings {
        private static final AppSettings INSTANCE = new AppSettings();

        /**
         * Computed once, when AppSettings is first loaded; later apkPath() calls compute the path
         * again.
         */
        public final String downloadDir = apkPath();

        public static AppSettings getInstance() {
            return INSTANCE;
        }

        public String getAppKey() {
            return AppConfig.INSTANCE.getConfigValue("APP_KEY");
        }

        public String rootPath() {
            // All folders sit under briravia/ on external storage, each with a trailing slash:
            // apkPath gives …/briravia/apk/, cachePath …/briravia/cache/ and crashLogPath
            // …/briravia/crash/.
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/briravia/";
        }

        public String apkPath() {
            return rootPath() + "apk/";
        }

        public String cachePath() {
            return rootPath() + "cache/";
        }

        public String crashLogPath() {
            return rootPath() + "crash/";
        }

        public String getMainHost() {
            // A host saved by setMainHost wins. Until one is saved, URL_MAIN_HOST from
            // app_config.properties is used, which is "" if that key is absent.
            // HttpUtils.getRetrofit builds on this value.
            return SPUtils.getInstance().getString("mainHost", AppConfig.INSTANCE.getConfigValue("URL_MAIN_HOST"));
        }

        public void setMainHost(String mainHost) {
            SPUtils.getInstance().put("mainHost", mainHost);
        }

        /**
         * Stored in the same default SPUtils store as mainHost, as is forceBase below.
         */
        public void setLiveTvUrl(String liveTvUrl) {
            SPUtils.getInstance().put("liveTvUrl", liveTvUrl);
        }

        public void setForceBase(String forceBase) {
            SPUtils.getInstance().put("forceBase", forceBase);
        }
    }
}
