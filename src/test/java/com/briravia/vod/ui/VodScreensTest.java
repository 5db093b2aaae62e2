/*
 * Robolectric tests, run at a 1280x720 dp screen, that walk the category, detail, player and
 * play-history screens against the StubServer, which is started once for the class. Each test
 * starts from a bare Activity and asks DetailLauncher.INSTANCE to open a screen. next() then takes
 * the started Intent and builds the target activity from it, and await() polls until server
 * results reach the lists. Row clicks are checked through the next started Intent, which carries
 * the video as JSON in DetailLauncher.EXTRA_VIDEO; the test reads it back with Gson.
 */
package com.briravia.vod.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.SPUtils;
import com.briravia.vod.DetailLauncher;
import com.briravia.vod.R;
import com.briravia.vod.db.VideoDao;
import com.briravia.vod.db.table.VideoBean;
import com.briravia.vod.http.HttpResultFunc;
import com.briravia.vod.http.HttpUtils;
import com.briravia.vod.http.api.MainApi;
import com.briravia.vod.ui.cate.CategoryActivity;
import com.briravia.vod.ui.detail.DetailActivity;
import com.briravia.vod.ui.history.PlayHistoryActivity;
import com.briravia.vod.ui.player.PlayerActivity;
import com.google.gson.Gson;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class VodScreensTest {
    @BeforeClass
    public static void startServer() {
        StubServer.ensureStarted();
    }

    /**
     * Polls up to 300 times. Each round sleeps 20 ms of real time so background network threads
     * can finish, then advances the paused main looper by 20 ms so results posted to it run. That
     * gives roughly 6 s before the final assertTrue fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Consumes the next started Intent and fails unless it names type. It returns the activity
     * built from that Intent and taken through create, start and resume. If no activity was
     * started, getComponent is called on null and throws a NullPointerException.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * pos is an index among laid-out children, not an adapter position, so callers first wait
     * until the wanted rows are attached.
     */
    private static String text(RecyclerView rv, int pos, int id) {
        return ((TextView) rv.getChildAt(pos).findViewById(id)).getText().toString();
    }

    private static DetailActivity openDetail(VideoBean video) {
        Activity home = Robolectric.setupActivity(Activity.class);
        DetailLauncher.INSTANCE.openDetail(video);
        return next(home, DetailActivity.class);
    }

    /**
     * Blocks the test thread on a one-result search sent through the real Retrofit client to the
     * StubServer, and HttpResultFunc unwraps the reply. The tests expect this video to have id
     * 2001.
     */
    private static VideoBean video2001() {
        return HttpUtils.getInstance().getRetrofit().create(MainApi.class)
                .searchVideo("Home.VideoListNew", "0", "青石巷", 1, 1).map(new HttpResultFunc<>()).blockingFirst().getList().get(0);
    }

    @Test
    public void categoryListsSubTypesAndVideos() throws Exception {
        Activity home = Robolectric.setupActivity(Activity.class);
        DetailLauncher.INSTANCE.openCategory("1");
        CategoryActivity cate = next(home, CategoryActivity.class);
        RecyclerView rvCate = list(cate, R.id.rv_cate), rvVideo = list(cate, R.id.rv_video);
        // Videos are counted by adapter items but types by laid-out children, since text() reads
        // attached children.
        await(() -> rvVideo.getAdapter().getItemCount() == 10 && rvCate.getChildCount() == 4);
        assertEquals("全部", text(rvCate, 0, R.id.tv_name));
        assertEquals("科幻片", text(rvCate, 3, R.id.tv_name));

        rvCate.getChildAt(1).performClick();
        // hasPendingAdapterUpdates must also be false, or the four children could still show the
        // previous type's videos.
        await(() -> !rvVideo.hasPendingAdapterUpdates() && rvVideo.getChildCount() == 4);
        String first = text(rvVideo, 0, R.id.tv_title);
        rvVideo.getChildAt(0).performClick();
        // The row click starts the detail screen with the video serialised into EXTRA_VIDEO.
        // Decoding it shows that the clicked row passed its own video.
        VideoBean opened = new Gson().fromJson(shadowOf(cate).getNextStartedActivity().getStringExtra(DetailLauncher.EXTRA_VIDEO), VideoBean.class);
        assertEquals(first, opened.getVod_name());

        // A type without sub-types lists its own videos.
        DetailLauncher.INSTANCE.openCategory("11");
        CategoryActivity sub = next(cate, CategoryActivity.class);
        await(() -> list(sub, R.id.rv_video).getAdapter().getItemCount() == 4);
        assertEquals(0, list(sub, R.id.rv_cate).getAdapter().getItemCount());
    }

    @Test
    public void detailShowsEpisodesRecordsHistoryAndFavourite() throws Exception {
        DetailActivity detail = openDetail(video2001());
        // Both counts are asserted right after setup with no await, so the detail screen fills its
        // tag and episode lists from the passed video rather than from a later request.
        assertEquals(2, list(detail, R.id.rv_tag).getAdapter().getItemCount());
        assertEquals(12, list(detail, R.id.rv_ji).getAdapter().getItemCount());
        VideoDao dao = new VideoDao(detail);
        // Opening the detail screen is enough to put the video at the head of HISTORY. The
        // favourite button then adds or removes it in FAVORITE on each click.
        assertEquals("2001", dao.list("HISTORY").get(0).getVod_id());

        detail.findViewById(R.id.tv_favorite).performClick();
        assertTrue(dao.contains("FAVORITE", "2001"));
        detail.findViewById(R.id.tv_favorite).performClick();
        assertFalse(dao.contains("FAVORITE", "2001"));
    }

    @Test
    public void playerPicksEngineByDecodeModel() throws Exception {
        DetailActivity detail = openDetail(video2001());
        RecyclerView rvTag = list(detail, R.id.rv_tag), rvJi = list(detail, R.id.rv_ji);
        await(() -> rvTag.getChildCount() == 2);
        rvTag.getChildAt(1).performClick();
        // The wait on pending updates keeps the click on child 1 from landing on the first tag's
        // episodes.
        await(() -> !rvJi.hasPendingAdapterUpdates() && rvJi.getChildCount() > 1);
        rvJi.getChildAt(1).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        String url = "http://127.0.0.1:18090/media/2001/mp4/2.mp4";
        assertEquals(url, play.getStringExtra(PlayerActivity.EXTRA_URL));

        // decodeModel is read when the player is built, so it is written before each build; the
        // same play Intent serves both builds. With "android", the URL goes into the VideoView.
        SPUtils.getInstance().put("decodeModel", "android");
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        assertEquals(url, shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoPath());

        SPUtils.getInstance().put("decodeModel", "ijk");
        player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        // With "ijk", the VideoView gets no path and the title shows a message instead.
        assertNull(shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoPath());
        assertEquals("软解引擎不可用（替身）", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void historyListsStoredVideosNewestFirst() throws Exception {
        Activity home = Robolectric.setupActivity(Activity.class);
        VideoDao dao = new VideoDao(home);
        VideoBean a = new VideoBean(), b = new VideoBean();
        a.setVod_id("1");
        a.setVod_name("甲");
        b.setVod_id("2");
        b.setVod_name("乙");
        // a is saved before b, so newest-first puts 乙 (b) at row 0. a also goes into FAVORITE to
        // show that the two lists stay apart.
        dao.save("HISTORY", a);
        dao.save("HISTORY", b);
        dao.save("FAVORITE", a);

        DetailLauncher.INSTANCE.openPlayHistory(PlayHistoryActivity.HistoryType.HISTORY.name());
        PlayHistoryActivity history = next(home, PlayHistoryActivity.class);
        RecyclerView rv = list(history, R.id.rv_video);
        await(() -> rv.getChildCount() == 2);
        assertEquals("乙", text(rv, 0, R.id.tv_title));
        rv.getChildAt(0).performClick();
        assertEquals("2", new Gson().fromJson(shadowOf(history).getNextStartedActivity().getStringExtra(DetailLauncher.EXTRA_VIDEO), VideoBean.class).getVod_id());

        DetailLauncher.INSTANCE.openPlayHistory("FAVORITE");
        assertEquals(1, list(next(history, PlayHistoryActivity.class), R.id.rv_video).getAdapter().getItemCount());
    }
    @Test
    public void failedResultBecomesAnError() {
        // The unknown service name makes the reply fail. HttpResultFunc turns that failure into an
        // IllegalStateException whose message must mention 400; if no error arrives, the test
        // fails with "no error".
        MainApi api = HttpUtils.getInstance().getRetrofit().create(MainApi.class);
        try {
            api.getRecommendListGET("Home.Unknown").map(new HttpResultFunc<>()).blockingFirst();
            org.junit.Assert.fail("no error");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("400"));
        }
    }
}
