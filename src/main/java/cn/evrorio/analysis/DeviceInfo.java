/*
 * Static readers of device facts: screen pixels, Android version number and name, package, locale
 * codes, a tv/pad/phone class, and the build's manufacturer and model.
 */
package cn.evrorio.analysis;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;

class DeviceInfo {
    static Point getScreenSize(Context ctx) {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        // Pixels come from the current display metrics, so width and height swap when the screen
        // rotates.
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    static int getOsVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    static String getPackageName(Context ctx) {
        return ctx.getPackageName();
    }

    static String getLanguage(Context ctx) {
        // Codes of the configuration's primary locale, for example "zh" here and "CN" from
        // getCountry.
        return ctx.getResources().getConfiguration().locale.getLanguage();
    }

    static String getCountry(Context ctx) {
        return ctx.getResources().getConfiguration().locale.getCountry();
    }

    /** "tv", "pad" (large screen) or "phone". */
    static String getDeviceType(Context ctx) {
        Configuration conf = ctx.getResources().getConfiguration();
        // The TV check comes first, so a TV reports "tv" whatever its screen size.
        if ((conf.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION) {
            return "tv";
        }
        int size = conf.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Only LARGE and XLARGE give "pad"; NORMAL, SMALL and an undefined size give "phone".
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "pad" : "phone";
    }

    static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    static String getModel() {
        return Build.MODEL;
    }
}
