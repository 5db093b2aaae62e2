/*
 * Runs Robolectric tests of ExperimentManager against the local server, started once for the
 * class. ask registers a one-shot listener with a timeout and pumps the main looper until it
 * answers, then returns the single boolean received. The tests check four cases: a new experiment
 * is saved and reported once; a repeat with the same version and md5 answers true with no further
 * update; a disabled store answers false and sends nothing; and a server that never replies times
 * out.
 */
package cn.evrorio.analysis;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ExperimentManagerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<ExpResponse> updates = new ArrayList<>();
    private final ExperimentManager manager = new ExperimentManager(app);

    @BeforeClass
    public static void startServer() {
        StubServer.ensureStarted();
    }

    /**
     * Polls for up to 300 × 20 ms, about 6 s, idling the main looper each round so posted
     * callbacks run. This leaves slack beyond ask(5000). Exactly one answer is required.
     */
    private boolean ask(int timeout) throws InterruptedException {
        List<Boolean> told = new ArrayList<>();
        manager.addListener(told::add, timeout, false);
        for (int i = 0; i < 300 && told.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(1, told.size());
        return told.get(0);
    }

    @Test
    public void savesNewExperimentThenGets1501() throws Exception {
        manager.addUpdateListener(updates::add);
        assertTrue(ask(5000));
        assertEquals(1, updates.size());
        ExpResponse.Data data = updates.get(0).data;
        ExpStore store = ExpStoreFactory.create(app);
        // The saved id and md5 must equal those of the update that was delivered.
        assertEquals(data.expVersionId, store.getCurrentId());
        assertEquals(data.md5, store.getMd5());
        assertFalse(ExpStoreFactory.customerStore(app).isNew());

        assertTrue(ask(5000)); // same version and md5: code 1501
        assertEquals(1, updates.size());
    }

    @Test
    public void disabledStoreSendsNothing() throws Exception {
        // commit writes synchronously, so the flag is in place before the manager reads it.
        app.getSharedPreferences(ExpStore.PREFS, 0).edit().putBoolean("enabled", false).commit();
        manager.addUpdateListener(updates::add);
        assertFalse(ask(5000));
        assertTrue(updates.isEmpty());
        assertFalse(ExpStoreFactory.create(app).hasFlag("down"));
    }

    @Test
    public void silentServerTimesOut() throws Exception {
        // A loopback socket that is bound but never accepted or answered makes the request hang
        // until the 200 ms timeout.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            SdkConfig.url = "http://127.0.0.1:" + silent.getLocalPort() + "/exp";
            manager.addUpdateListener(updates::add);
            assertFalse(ask(200));
            assertTrue(updates.isEmpty());
        } finally {
            // SdkConfig.url is static, so it is cleared afterwards to keep other tests on the
            // default address.
            SdkConfig.url = null;
        }
    }
}
