/*
 * Robolectric tests for the live-TV pager and its install dialog, run against the StubServer. If
 * the player package is installed, clicking the big live tile starts a playback service. Otherwise
 * the click shows InstallAppDialog, whose update button downloads the APK from the server and
 * starts an installer. A download whose MD5 does not match is deleted.
 */
package com.briravia.vod.ui.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.briravia.vod.App;
import com.briravia.vod.R;
import com.briravia.vod.http.bean.UpdateInfoBean;
import com.briravia.vod.ui.dialog.InstallAppDialog;
import com.google.gson.Gson;
import java.io.File;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ZhiboPagerTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own activity.
     */
    private final AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);

    @BeforeClass
    public static void startServer() {
        StubServer.ensureStarted();
    }

    /**
     * Unlike the other screen tests, this only drains the main looper without advancing its clock,
     * so delayed posts do not run. It waits about 5 s of real time.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private View clickUpdate(String tag) throws Exception {
        // Idling first lets the dialog fragment's transaction run, so findFragmentByTag finds it.
        shadowOf(getMainLooper()).idle();
        View update = activity.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.update);
        await(update::hasOnClickListeners);
        update.performClick();
        return update;
    }

    @Test
    public void playsChannelWhenInstalled() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.cloudmedia.videoplayer";
        info.versionCode = 348;
        // Registers the player package with version code 348 so the pager sees it as installed.
        shadowOf(activity.getPackageManager()).installPackage(info);
        new ZhiboPager(activity).findViewById(R.id.id_livebig).performClick();
        assertEquals("CCTV-1综合", shadowOf(activity).getNextStartedService().getStringExtra("channel_name"));
    }

    @Test
    public void installsMissingPlayer() throws Exception {
        new ZhiboPager(activity).findViewById(R.id.id_livebig).performClick();
        clickUpdate("InstallAppDialog");
        // peek leaves the Intent in place while waiting for it. Once it exists, it is consumed to
        // check the APK MIME type.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(activity).getNextStartedActivity().getType());
    }

    @Test
    public void deletesCompletedDownloadOnMd5Mismatch() throws Exception {
        UpdateInfoBean info = new Gson().fromJson(
                "{versionCode:7,MD5:'0',downLoadURL:'http://127.0.0.1:18090/files/x.apk'}", UpdateInfoBean.class);
        new InstallAppDialog(info, true).showDialog(activity.getSupportFragmentManager(), "d");
        View update = clickUpdate("d");
        // A toast marks the end of the failed download.
        await(() -> ShadowToast.shownToastCount() > 0);
        assertFalse(new File(App.AppSettings.getInstance().downloadDir + "DSZB_7.apk").exists());
        // The button comes back, so the download can be tried again.
        assertEquals(View.VISIBLE, update.getVisibility());
        assertEquals(View.GONE, activity.getSupportFragmentManager().findFragmentByTag("d").getView().findViewById(R.id.update_number_progress).getVisibility());
    }
}
