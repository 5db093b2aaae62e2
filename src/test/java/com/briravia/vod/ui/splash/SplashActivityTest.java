/*
 * One Robolectric test of the splash flow, run against the StubServer. After permissions are
 * granted and the permission dialog's button is pressed, the screen fetches and stores liveTvUrl.
 * The disclaimer's skip button then leads to HomePlusActivity, and at the end the activity is
 * taken off the process-wide default EventBus.
 */
package com.briravia.vod.ui.splash;

import static android.Manifest.permission.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import com.blankj.utilcode.util.SPUtils;
import com.briravia.vod.R;
import com.briravia.vod.ui.home.HomePlusActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @BeforeClass
    public static void startServer() {
        StubServer.ensureStarted();
    }

    @Test
    public void asksPermissionsStoresHostShowsDisclaimerAndJumpsHome() throws Exception {
        // Cleared so liveTvUrl starts empty and the wait below has something to detect.
        SPUtils.getInstance().clear();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(splash.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, READ_PHONE_STATE);
        click(splash, "PermissionDialog", R.id.permission_button);
        // Only sleeps, without idling the main looper, for up to about 5 s until the stored URL
        // appears.
        for (int i = 0; i < 250 && SPUtils.getInstance().getString("liveTvUrl").isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("http://127.0.0.1:18090/live/", SPUtils.getInstance().getString("liveTvUrl"));
        click(splash, "DisclaimerDialog", R.id.disclaimer_skip);
        assertEquals(HomePlusActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        EventBus.getDefault().unregister(splash);
    }

    /**
     * Idles before the lookup so the dialog fragment is attached, and after the click so its
     * effects run.
     */
    private static void click(SplashActivity splash, String tag, int id) {
        shadowOf(getMainLooper()).idle();
        Fragment dialog = splash.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.getView().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
