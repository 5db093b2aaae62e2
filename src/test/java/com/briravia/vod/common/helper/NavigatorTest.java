/*
 * Runs Robolectric tests of Navigator.checkUpdate against the local server. check registers the
 * test on the default EventBus and starts the check. It then pumps the main looper until an
 * UpdateEvent arrives or a toast shows, for at most about 5 s, and unregisters. With the app's own
 * version, a newer update posts one event and shows the install dialog. With versionCode raised to
 * 5, the check shows a toast saying the app is already up to date.
 */
package com.briravia.vod.common.helper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.briravia.vod.event.UpdateEvent;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {
    /**
     * JUnit creates a new instance for each test, so this list starts empty every time.
     */
    private final List<UpdateEvent> events = new ArrayList<>();
    private final AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);

    @BeforeClass
    public static void startServer() {
        StubServer.ensureStarted();
    }

    @Subscribe
    public void onUpdate(UpdateEvent event) {
        events.add(event);
    }

    private void check() throws InterruptedException {
        // Registering before the call means an event posted quickly is not missed.
        EventBus.getDefault().register(this);
        Navigator.INSTANCE.checkUpdate(false, activity);
        for (int i = 0; i < 250 && events.isEmpty() && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // Unregistering keeps the default bus from holding this instance into the next test.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void newerVersionPostsEventAndOffersIt() throws Exception {
        check();
        assertEquals(1, events.size());
        // DialogFragment.show commits its transaction asynchronously; idling runs it so the tag
        // lookup can find the dialog.
        shadowOf(getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("InstallAppDialog"));
    }

    @Test
    public void notNewerSaysSo() throws Exception {
        // Sets the installed versionCode to 5, which the test expects to be at least the server's
        // version.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 5;
        check();
        // The toast's text is read from the standard message TextView of its view.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("已是最新版本", text.getText().toString());
    }
}
