package cn.evrorio.analysis;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SdkConfig {
    /** true: the app's own service, asked at once; false: asked only once the "down" flag is set. */
    public static boolean offline = true;
    public static String pendingResponse;
    public static boolean cacheEnabled;
    public static Context context;
    public static String platform = "android";
    /** Service URL; null: read from assets/app_config.properties on first use. */
    public static String url;

    static String getUrl(ExpSource.Type type) {
        if (url == null) {
            Properties props = new Properties();
            try (InputStream in = context.getAssets().open("app_config.properties")) {
                props.load(in);
            } catch (IOException e) {
                LogHelper.error(e);
            }
            url = props.getProperty(type.configKey);
        }
        return url;
    }
}
