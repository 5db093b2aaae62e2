/*
 * Robolectric tests, at a 1280x720 dp screen, for the three home screen variants, player settings,
 * the launcher tile and the search screen, using the StubServer started once for the class.
 * Screens are opened by following their ARouter path through route() or through DetailLauncher.
 * Outcomes are read from the next started Intent through started(). await() polls server-driven
 * UI, and assertExits() turns a process exit into a SecurityException the test can catch.
 */
package com.briravia.vod.ui.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.briravia.vod.DetailLauncher;
import com.briravia.vod.R;
import com.briravia.vod.ui.cate.CategoryActivity;
import com.briravia.vod.ui.detail.DetailActivity;
import com.briravia.vod.ui.history.PlayHistoryActivity;
import com.briravia.vod.ui.search.SearchActivity;
import com.briravia.vod.ui.widget.win8.CustomSmall;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class HomeScreensTest {
    @BeforeClass
    public static void startServer() {
        StubServer.ensureStarted();
    }

    /**
     * Runs up to 300 rounds, each a 20 ms real sleep for background threads plus a 20 ms
     * main-looper advance. That is about 6 s before the final check fails.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Follows the route as the app does and starts the activity it hands to the host. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T route(String path) throws Exception {
        Activity from = Robolectric.setupActivity(Activity.class);
        ARouter.getInstance().build(path).navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // asSubclass throws ClassCastException if the route leads to something that is not an
        // Activity. The unchecked cast to T only fails at the caller's assignment, so a route to
        // the wrong screen shows up there.
        return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsHeaderAndRecommendedPostersAndOpensTiles() throws Exception {
        HomeActivity home = route("/home/home");
        assertTrue(((TextView) home.findViewById(R.id.tv_time)).getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals("1.0", ((TextView) home.findViewById(R.id.tv_version)).getText().toString());
        TextView first = home.findViewById(R.id.tvImg1);
        // Poster titles come from the recommended list fetched from the server, so the test waits
        // for the first title.
        await(() -> first.getText().length() > 0);
        assertEquals("长河落日", first.getText().toString());

        home.findViewById(R.id.category_movie).performClick();
        Intent category = shadowOf(home).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("1", category.getStringExtra(DetailLauncher.EXTRA_TYPE_ID));
        home.findViewById(R.id.recommend_first_video).performClick();
        assertEquals(DetailActivity.class.getName(), started(home));
        home.findViewById(R.id.iv_search).performClick();
        assertEquals(SearchActivity.class.getName(), started(home));

        // With no recommended list (the host refuses) the tile opens nothing; closing the screen
        // lets go of its clock receiver.
        int receivers = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
        // Points mainHost at port 1 on the loopback address, where the connection is refused, only
        // while the new screen is built. It is then removed so later requests use the default
        // host. The receiver count is taken before this build, so the check after destroy covers
        // only this screen's clock receiver.
        SPUtils.getInstance().put("mainHost", "http://127.0.0.1:1/");
        ActivityController<HomeActivity> offline = Robolectric.buildActivity(HomeActivity.class).setup();
        SPUtils.getInstance().remove("mainHost");
        offline.get().findViewById(R.id.recommend_first_video).performClick();
        assertNull(shadowOf(offline.get()).getNextStartedActivity());
        offline.destroy();
        assertEquals(receivers, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
    }

    @Test
    public void homeNewSwitchesTabsAndNeedsBackTwice() throws Exception {
        HomeNewActivity home = route("/home/homeNew");
        View frames = home.findViewById(R.id.fl_frames);
        TvRecyclerView recommend = frames.findViewById(R.id.mRecyclerView);
        await(() -> recommend.getAdapter().getItemCount() > 2);
        assertEquals(View.VISIBLE, home.getSupportFragmentManager().getFragments().get(0).getView().getVisibility());

        com.owen.tab.TvTabLayout tabs = home.findViewById(R.id.tv_tab_layout);
        tabs.b(1);
        // Draining the main looper lets the fragment transactions run before the hidden states are
        // read. Fragment 0 holds the recommend list and fragment 1 the FenleiFragment grid.
        shadowOf(getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().getFragments().get(0).isHidden());
        FenleiFragment fenlei = (FenleiFragment) home.getSupportFragmentManager().getFragments().get(1);
        assertFalse(fenlei.isHidden());
        TvRecyclerView grid = fenlei.getView().findViewById(R.id.mRecyclerView);
        grid.measure(0, 0);
        // The grid is measured and laid out by hand at 1280x600 so its children have real widths.
        // Child 0 must be about twice as wide as child 4, within 30 px.
        grid.layout(0, 0, 1280, 600);
        assertEquals(2 * grid.getChildAt(4).getWidth(), grid.getChildAt(0).getWidth(), 30);
        grid.getChildAt(4).performClick();
        Intent history = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("HISTORY", history.getStringExtra(DetailLauncher.EXTRA_HISTORY_TYPE));
        home.getSupportFragmentManager().beginTransaction().detach(fenlei).commitNow();
        // Detaching and re-attaching rebuilds the fragment's view. The grid must still hold
        // exactly 6 entries, so rebuilding does not add them a second time.
        home.getSupportFragmentManager().beginTransaction().attach(fenlei).commitNow();
        assertEquals(6, ((TvRecyclerView) fenlei.getView().findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first back press leaves the screen open; the second must end the process with status
        // 0.
        assertFalse(home.isFinishing());
        assertExits(() -> home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
    }

    /** The app's exit ends the process; here that call is stopped and seen. */
    @SuppressWarnings("removal")
    static void assertExits(Runnable action) {
        // From Java 18 on, setSecurityManager throws UnsupportedOperationException unless the JVM
        // was started with -Djava.security.manager=allow.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // System.exit reaches this check before stopping the JVM, so the exit becomes an
                // exception carrying the status and the test process keeps running.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            org.junit.Assert.fail("no exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void homePlusFillsPostersWrapsPagesAndOpensSettings() throws Exception {
        HomePlusActivity home = route("/home/homePlus");
        TuijianPager tuijian = (TuijianPager) home.pageViews.get(1);
        await(() -> tuijian.videos.size() >= 11);
        // A page with fewer videos than posters fills what it has; an empty poster opens nothing.
        TuijianPager few = new TuijianPager(home);
        // This click comes before any setData, so a poster with no video must not fail. The null
        // check after poster4 covers this click too, since no started Intent is consumed in
        // between.
        few.poster3.performClick();
        few.setData(tuijian.videos.subList(0, 3));
        assertEquals(tuijian.videos.get(2).getVod_name(), few.poster3.textView.getText().toString());
        few.poster4.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("长河落日", tuijian.mainPoster.textView.getText().toString());
        tuijian.mainPoster.requestFocusFromTouch();
        shadowOf(getMainLooper()).idle();
        int left = tuijian.mainPoster.getLeft();
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        shadowOf(getMainLooper()).idle();
        assertTrue(tuijian.secondPoster.isFocused());
        // D-pad right moves focus from the main poster to the second one without shifting the main
        // poster, so this move does not scroll the page.
        assertEquals(left, tuijian.mainPoster.getLeft());

        ViewPager pager = home.findViewById(R.id.viewPager);
        pager.setCurrentItem(0, false);
        // Pages 0 and 5 act as wrap-around slots. Showing 0 jumps to page 4, whose title is
        // titleViews[3] (titles are offset by one), and showing 5 jumps to page 1.
        assertEquals(4, pager.getCurrentItem());
        assertTrue(home.titleViews[3].isSelected());
        pager.setCurrentItem(5, false);
        assertEquals(1, pager.getCurrentItem());

        ShezhiPager shezhi = (ShezhiPager) home.pageViews.get(4);
        shezhi.settingsButton.performClick();
        assertEquals(PlayerSettingsActivity.class.getName(), started(home));
        tuijian.movieButton.performClick();
        assertEquals(CategoryActivity.class.getName(), started(home));
    }

    @Test
    public void playerSettingsTogglesAndStoresDecodeMode() throws Exception {
        PlayerSettingsActivity settings = route("/home/playerSettings");
        TextView mode = settings.findViewById(R.id.tv_decode_model);
        // The screen opens on 软解. D-pad right switches it to 硬解 and stores "android" as
        // decodeModel, the value under which the player hands the URL to its VideoView.
        assertEquals("软解", mode.getText().toString());
        settings.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals("硬解", mode.getText().toString());
        assertEquals("android", SPUtils.getInstance().getString("decodeModel"));
    }

    @Test
    public void launcherTileShowsSavedAppOrAddPlaceholder() {
        CustomSmall tile = new CustomSmall(RuntimeEnvironment.getApplication(), null);
        tile.setIconResourceAndText(3);
        assertEquals("添加应用", tile.textView.getText().toString());
        RuntimeEnvironment.getApplication().getSharedPreferences("launcher_config", 0).edit()
                .putString("3", RuntimeEnvironment.getApplication().getPackageName()).commit();
        tile.setIconResourceAndText(3);
        assertEquals("VOD", tile.textView.getText().toString());
    }
    @Test
    public void searchPagesTypesWithKeyboardAndOpensResult() throws Exception {
        Activity from = Robolectric.setupActivity(Activity.class);
        DetailLauncher.INSTANCE.openSearch();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TextView count = search.findViewById(R.id.tv_count);
        TvRecyclerView results = search.findViewById(R.id.rv_video);
        await(() -> "共30部".equals(count.getText().toString()));
        // The first page holds 20 of the 30 results. Laying the list out 9000 px tall brings its
        // end into view, and the test expects that to load the remaining 10.
        assertEquals(20, results.getAdapter().getItemCount());
        results.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1280, 9000);
        await(() -> results.getAdapter().getItemCount() == 30);

        search.findViewById(R.id.skb_container).requestFocus();
        // With the keyboard focused, CENTER presses the selected key, and the test expects it to
        // type "a".
        search.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals("a", ((TextView) search.findViewById(R.id.tv_input)).getText().toString());
        // After 2.9 s of looper time the typed text has not been searched yet, so the count still
        // shows all 30. The following await advances further until the single filtered result
        // arrives.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals("共30部", count.getText().toString());
        await(() -> "共1部".equals(count.getText().toString()));
        results.layout(0, 0, 1280, 9000);
        results.getChildAt(0).performClick();
        assertEquals(DetailActivity.class.getName(), started(search));

        com.open.androidtvwidget.keyboard.SkbContainer keyboard = search.findViewById(R.id.skb_container);
        // a(6, 0) selects the key in row 6, column 0. One press removes the typed "a", and a
        // second press on the empty input shows a toast; the list then returns to the unfiltered
        // 30.
        keyboard.a(6, 0);
        KeyEvent press = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        search.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, press);
        assertEquals("", ((TextView) search.findViewById(R.id.tv_input)).getText().toString());
        search.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, press);
        assertEquals("文本已空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        await(() -> "共30部".equals(count.getText().toString()));

        // 清空 right after typing drops the queued search; load-more then pages the unfiltered list.
        keyboard.a(1, 5);
        search.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, press);
        keyboard.a(6, 1);
        search.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, press);
        assertEquals("", ((TextView) search.findViewById(R.id.tv_input)).getText().toString());
        // 3.5 s of looper time passes after the clear, so a search still queued for the typed
        // character would have run by now. Instead, the list reloads its first 20 unfiltered rows
        // and pages to 30 after another layout.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3500));
        await(() -> results.getAdapter().getItemCount() == 20);
        results.layout(0, 0, 1280, 9000);
        await(() -> results.getAdapter().getItemCount() == 30);
        assertEquals("共30部", count.getText().toString());
    }
}
