/*
 * Checks MainActivity's tabs and VideoMainActivity against the local stub server: the find feed,
 * the recommend plates, the mine list, the game circle and the unread badge. freshStart grants
 * READ_PHONE_STATE, so no permission tip gets in the way. startMain returns only once the find tab
 * has content, so each test begins with the feed loaded, and content fetches a tab's container by
 * id. Tests that need newIntent or lifecycle steps use an ActivityController, and one reaches a
 * private method and a field of MainActivity by reflection.
 */
package com.raldador.youzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.raldador.Screens;
import com.raldador.youzi.activity.MainActivity;
import com.raldador.youzi.activity.VideoMainActivity;
import com.raldador.youzi.activity.WebComActivity;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.PostBean;
import com.raldador.youzi.service.ChetRoomsInfoService;
import com.raldador.youzi.view.GLLayout_Banner;
import com.raldador.youzi.view.GLLayout_BannerAD;
import com.raldador.youzi.view.GLLayout_Gongge_6_Big;
import com.raldador.youzi.view.GLLayout_Mine;
import com.raldador.youzi.view.GLLayout_SearchClassify;
import com.raldador.youzi.view.GLLayout_Vertical_VideoList;
import com.raldador.youzi.widget.BubbleTextView;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import stubs.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private Application app;

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private MainActivity startMain() throws Exception {
        MainActivity main = (MainActivity) Screens.launch(new Intent(app, MainActivity.class));
        // The feed loads asynchronously, so callers would otherwise see an empty find tab.
        Screens.waitFor(() -> content(main, R.id.lyContentFind).getChildCount() > 0);
        return main;
    }

    private static ViewGroup content(MainActivity main, int id) {
        return main.findViewById(id);
    }

    /** The find feed pages through the server's feed across visits and restarts, and reports what shows. */
    @Test
    public void findFeedPagesAcrossRestarts() throws Exception {
        MMKV mmkv = MMKV.defaultMMKV();
        MainActivity main = startMain();
        assertTrue(content(main, R.id.lyContentFind).getChildAt(0) instanceof GLLayout_Vertical_VideoList);
        assertNotNull(Screens.findText(main.getWindow().getDecorView(), "视频 0\n消消乐"));
        // The first start shows page 0, beginning with "视频 0\n消消乐". The assertions expect
        // isAddIndex false and a static pageNum of 1.
        assertEquals("a page that is not the last: the next start asks for the next index", false, mmkv.decodeBool("isAddIndex", true));
        assertEquals(1, GLLayout_Vertical_VideoList.pageNum);
        Screens.waitFor(() -> PlatformServer.reports("exposure").stream().anyMatch(r -> r.contains("\"tid\":\"exv\"")));

        // The second start must have stored pageIndex 1 and show the page beginning "视频
        // 1000\n五子棋".
        MainActivity restarted = startMain();
        assertEquals(1, mmkv.decodeInt("pageIndex", 0));
        assertNotNull(Screens.findText(restarted.getWindow().getDecorView(), "视频 1000\n五子棋"));

        // A server freshTime later than the stored one makes the feed count as fresher. The index
        // moves from 1 to 3, isAddIndex becomes true and the new freshTime is stored.
        PlatformServer.freshTime = System.currentTimeMillis() + 1000;
        startMain();
        assertEquals("the restart and then the fresher feed move the index on", 3, mmkv.decodeInt("pageIndex", 0));
        assertTrue(mmkv.decodeBool("isAddIndex", false));
        assertEquals(PlatformServer.freshTime, mmkv.decodeLong("freshTime", 0));

        // With lastPage set to 0, the page served counts as the last one. pageNum returns to 0
        // while pageIndex still goes from 3 to 4.
        PlatformServer.lastPage = 0;
        startMain();
        assertEquals("the last page starts the feed again", 0, GLLayout_Vertical_VideoList.pageNum);
        assertEquals(4, mmkv.decodeInt("pageIndex", 0));
    }

    /** VideoMainActivity shows the same feed, and opens the game it is started with. */
    @Test
    public void videoMainShowsTheFeed() throws Exception {
        Game.GameDTO game = new com.google.gson.Gson().fromJson("{\"id\":102,\"name\":\"跑酷\"}", Game.GameDTO.class);
        // A preGame extra makes VideoMainActivity open that game, titled 跑酷, besides showing the
        // same first feed page.
        VideoMainActivity video = (VideoMainActivity) Screens.launch(new Intent(app, VideoMainActivity.class).putExtra("preGame", game));
        Screens.waitFor(() -> Screens.findText(video.getWindow().getDecorView(), "视频 0\n消消乐") != null);
        assertEquals("跑酷", shadowOf(app).getNextStartedActivity().getStringExtra("PageTitle"));
    }

    /** The recommend tab: the search bar, then the plates in server order by style, unknown styles skipped; it reports their exposure. */
    @Test
    public void recommendTabShowsPlatesByStyle() throws Exception {
        MainActivity main = startMain();
        Screens.tap(main, "找游戏");
        ViewGroup recommend = content(main, R.id.lyContentRecommend);
        Screens.waitFor(() -> recommend.getChildCount() > 0);
        // Ten children are expected: the search bar first, then the server's plates by style, with
        // Banner, BannerAD and Gongge_6_Big at the positions checked.
        assertEquals(10, recommend.getChildCount());
        assertTrue(recommend.getChildAt(0) instanceof GLLayout_SearchClassify);
        assertTrue(recommend.getChildAt(1) instanceof GLLayout_Banner);
        assertTrue(recommend.getChildAt(2) instanceof GLLayout_BannerAD);
        assertTrue(recommend.getChildAt(9) instanceof GLLayout_Gongge_6_Big);
        // Two exposure reports are expected: exg with ids starting "1", and exp containing
        // "1000,".
        Screens.waitFor(() -> PlatformServer.reports("exposure").stream().anyMatch(r -> r.contains("\"tid\":\"exg\"")
                && r.contains("\"ids\":\"1")));
        Screens.waitFor(() -> PlatformServer.reports("exposure").stream().anyMatch(r -> r.contains("\"tid\":\"exp\"")
                && r.contains("1000,")));

        // Leaving the tab and coming back must keep the same view objects and the same count of
        // 10, so the plates are not built twice.
        View first = recommend.getChildAt(1);
        Screens.tap(main, "发现");
        Screens.tap(main, "找游戏");
        assertEquals("going back resumes", first, recommend.getChildAt(1));
        assertEquals(10, recommend.getChildCount());
    }

    /** A recommend reply with no plates adds nothing, and the next visit asks again. */
    @Test
    public void emptyRecommendReplyAsksAgain() throws Exception {
        // The server's plates are copied aside and cleared, so the first reply has no plates and
        // the tab stays empty. After they are restored, the next visit to the tab must ask again
        // and fill it with 10 children.
        List<Object[]> plates = new ArrayList<>(PlatformServer.PLATES);
        PlatformServer.PLATES.clear();
        MainActivity main = startMain();
        Screens.tap(main, "找游戏");
        Screens.settle();
        assertEquals(0, content(main, R.id.lyContentRecommend).getChildCount());
        PlatformServer.PLATES.addAll(plates);
        Screens.tap(main, "发现");
        Screens.tap(main, "找游戏");
        Screens.waitFor(() -> content(main, R.id.lyContentRecommend).getChildCount() == 10);
    }

    /** Tapping a game opens its page titled with its name, reports it, and the mine tab lists it first among the recently played. */
    @Test
    public void playedGameOpensAndShowsInMine() throws Exception {
        MainActivity main = startMain();
        Screens.tap(main, "我的");
        assertNotNull(Screens.findText(main.getWindow().getDecorView(), "最近在玩"));
        Screens.tap(main, "找游戏");
        Screens.waitFor(() -> content(main, R.id.lyContentRecommend).getChildCount() > 0);
        // Screens.tap returns the activity started by the tap, here the game's WebComActivity
        // titled with its name. The operation report must carry ids "103".
        WebComActivity page = (WebComActivity) Screens.tap(main, "斗地主");
        assertNotNull(Screens.findText(page.getWindow().getDecorView(), "斗地主"));
        Screens.waitFor(() -> PlatformServer.reports("operation").stream().anyMatch(r -> r.contains("\"ids\":\"103\"")));
        Screens.tap(main, "我的");
        GLLayout_Mine mine = (GLLayout_Mine) content(main, R.id.lyContentMine).getChildAt(0);
        assertNotNull(Screens.findText(mine, "斗地主"));
    }

    /** The game circle opens once, resumes on later visits, and a result 1666 updates a post's comment count; leaving stops it; only the resume right after a post skips it. */
    @Test
    public void gameCircleKeepsItsPage() throws Exception {
        // An ActivityController gives the test direct access to newIntent and the lifecycle steps
        // used below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        MainActivity main = controller.get();
        Screens.tap(main, "游戏圈");
        View page = content(main, R.id.lyContentGameForum).getChildAt(0);
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("type", 7).putExtra("postBean", new PostBean(1, "小柚", "你好", 0)));
        // onActivityResult is not public, so it is called by reflection with result code 1666. The
        // extras comment count 4 and position 0 must change the first post's line to "评论 4".
        Method result = MainActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(main, 0, 1666, new Intent().putExtra("commentNum", 4).putExtra("position", 0));
        assertNotNull(Screens.findText(main.getWindow().getDecorView(), "小柚：你好\n评论 4"));
        // The forum view is read from its field so the test can check isRunning directly.
        java.lang.reflect.Field field = MainActivity.class.getDeclaredField("glLayoutGameForum");
        field.setAccessible(true);
        com.raldador.youzi.view.GLLayout_Game_Forum forum = (com.raldador.youzi.view.GLLayout_Game_Forum) field.get(main);
        Screens.tap(main, "发现");
        assertFalse("leaving stops it", forum.isRunning());
        Screens.tap(main, "游戏圈");
        assertTrue(forum.isRunning());
        assertEquals("the page is made once", page, content(main, R.id.lyContentGameForum).getChildAt(0));
        assertEquals(1, content(main, R.id.lyContentGameForum).getChildCount());

        // A new post intent between stop and restart makes the next resume leave the forum
        // stopped. One more stop and restart cycle must resume it.
        controller.pause().stop();
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("type", 7).putExtra("postBean", new PostBean(2, "小柚", "再见", 0)));
        controller.restart().resume();
        assertFalse("the resume right after a post skips it", forum.isRunning());
        controller.pause().stop().restart().resume();
        assertTrue("a later resume resumes it", forum.isRunning());
    }

    /** While visible, the chat rooms' unread count (or "@") shows on the badge; at 99 the polling is not started; it stops with the screen. */
    @Test
    public void unreadBadgeFollowsTheChatRooms() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        MainActivity main = controller.get();
        // Start-up stores the chat-room map before it starts the polling service.
        Screens.waitFor(() -> MMKV.defaultMMKV().containsKey("ChetRoomsIdMap"));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ChetRoomsInfoService.class.getName(), started.getComponent().getClassName());
        // Robolectric records a startService call without running the service, so the service is
        // built and its startCommand driven by hand. After that pass, the badge must read 3 and be
        // visible.
        Robolectric.buildService(ChetRoomsInfoService.class, started).create().startCommand(0, 1);
        BubbleTextView badge = main.findViewById(R.id.unreadNum);
        Screens.waitFor(() -> "3".contentEquals(badge.getText()));
        assertEquals(View.VISIBLE, badge.getVisibility());

        // Adds a message with the current time to room 3. The next service pass must turn the
        // badge into "@".
        PlatformServer.CHAT_ROOMS.get(3).add(new long[]{System.currentTimeMillis(), 1});
        Robolectric.buildService(ChetRoomsInfoService.class, started).create().startCommand(0, 2);
        Screens.waitFor(() -> "@".contentEquals(badge.getText()));

        // Stopping the screen must stop the polling service.
        controller.pause().stop();
        assertEquals(ChetRoomsInfoService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // With the badge at 99 and the recorded starts cleared, coming back to the screen must
        // start no service.
        badge.setBubbleNum(99);
        shadowOf(app).clearStartedServices();
        controller.start().resume();
        assertEquals(null, shadowOf(app).getNextStartedService());
    }
}
