/*
 * Robolectric tests of the welfare task list, its reward-ad task and box task, the red-envelope
 * room and the envelope result screen. Each test resets state and grants READ_PHONE_STATE before
 * any activity starts. It then drives the screens by their visible labels and waits on effects
 * that arrive later. PlatformServer supplies the task data, which tests may change in place before
 * the app reads it, and records the reports the app sends. Labels are matched exactly, including
 * the newline and spaces inside a task's text.
 */
package com.raldador.youzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.Screens;
import com.raldador.youzi.activity.HongBaoResultActivity;
import com.raldador.youzi.activity.HongBaoRoomActivity;
import com.raldador.youzi.activity.MainActivity;
import com.raldador.youzi.activity.RewardDialogAdListener;
import com.raldador.youzi.activity.ShoppingActivity;
import com.raldador.youzi.activity.WelfareActivity;
import com.raldador.youzi.widget.MyAlertDialog;
import com.raldador.youzi.widget.ZoomButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import stubs.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class WelfareTest {
    private Application app;

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
        // Held so tests can build intents and read the activities the app started.
        app = RuntimeEnvironment.getApplication();
        // Granted here so it is in place before any test launches an activity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private static View dialogView(Dialog dialog) {
        // Dialog contents are searched from the window's decor view, the same way an activity's
        // are.
        return dialog.getWindow().getDecorView();
    }

    /** 福利 lists the tasks; the video task plays a reward ad with a feed ad below, and closing it grants the reward. */
    @Test
    public void videoTaskGrantsItsReward() throws Exception {
        WelfareActivity welfare = (WelfareActivity) Screens.tap(Screens.startMain(), "福利");
        // The task's label carries its progress and reward: "0/1  +40" before the video, "1/1  +40
        // 已领取" once the reward is granted.
        Screens.waitFor(() -> Screens.findText(welfare.getWindow().getDecorView(), "看视频\n  0/1  +40") != null);
        Screens.tap(welfare, "看视频\n  0/1  +40");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof MyAlertDialog);
        Screens.waitFor(() -> Screens.findText(dialogView(ask), "关闭") != null);
        View play = Screens.findText(dialogView(ask), "看视频");
        // The play button disables itself on click while the ad loads; the next test checks that a
        // load error turns it back on.
        play.performClick();
        assertFalse(play.isEnabled());
        Screens.waitFor(() -> !ask.isShowing());
        // This 关闭 belongs to the reward ad shown over the welfare screen; closing that ad is what
        // grants the reward.
        Screens.tap(welfare, "关闭");
        Screens.waitFor(() -> Screens.findText(welfare.getWindow().getDecorView(), "看视频\n  1/1  +40 已领取") != null);
        assertEquals("恭喜获得 40 金币", ShadowToast.getTextOfLatestToast());
        // After the reward, currentTaskId is back at -1, so no task is left pending.
        assertEquals(-1, welfare.currentTaskId);
        // A single ad report must carry both the field adt "v" and the field ada "f".
        assertTrue(PlatformServer.reports("ad").stream().anyMatch(r -> r.contains("\"adt\":\"v\"") && r.contains("\"ada\":\"f\"")));
    }

    /** A reward ad that fails to load gives its button back. */
    @Test
    public void failedRewardLoadEnablesTheButton() throws Exception {
        // The activity is launched on its own, without main, since only the listener is under
        // test.
        WelfareActivity welfare = (WelfareActivity) Screens.launch(new Intent(app, WelfareActivity.class));
        ZoomButton play = new ZoomButton(welfare);
        play.setEnabled(false);
        // The listener is built directly around a new dialog and a button that is already
        // disabled; an error callback must turn the button back on.
        new RewardDialogAdListener(new MyAlertDialog.Builder(welfare).build(), welfare, "scene", "post", play)
                .onError("{}", "2002", "no fill");
        assertTrue(play.isEnabled());
    }

    /** The award icon shows while a daily task has a reached, unclaimed step (seconds counted in minutes); the box dialog shows the box's prizes. */
    @Test
    public void awardIconAndBoxTask() throws Exception {
        ((int[][]) PlatformServer.TASKS.get(0)[3])[0][4] = 1;
        ((int[][]) PlatformServer.TASKS.get(1)[3])[0][0] = 540;
        // The TASKS rows are changed before main starts, so the first task fetch sees them; with
        // 540 in the second task's cell, the award icon stays hidden.
        MainActivity main = Screens.startMain();
        Screens.waitFor(() -> main.findViewById(R.id.awardIcon).getVisibility() == View.GONE);
        ((int[][]) PlatformServer.TASKS.get(1)[3])[0][0] = 600;
        // After the cell is raised to 600, a fresh task fetch is needed for the change to be read;
        // the icon then shows, so the step is reached somewhere above 540 and at most at 600.
        new com.raldador.youzi.util.TaskUtil(main).getTaskList();
        Screens.waitFor(() -> main.findViewById(R.id.awardIcon).getVisibility() == View.VISIBLE);

        main.doBoxTask();
        // The box dialog must show the 30-coin prize text.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Screens.findText(dialogView(ShadowDialog.getLatestDialog()), "恭喜获得宝箱奖励 30 金币") != null);

        // An empty TaskInfo posted on RxBus carries no task list and hides the icon again.
        com.raldador.youzi.util.RxBus.getDefault().post(new com.raldador.youzi.bean.TaskInfo()); // no task list
        Screens.waitFor(() -> main.findViewById(R.id.awardIcon).getVisibility() == View.GONE);
    }

    /** The room's envelopes: one opens through a reward ad to the result screen; a second tap is told to wait; an opened one is claimed. */
    @Test
    public void redEnvelopeRoomOpensAnEnvelope() throws Exception {
        Screens.startMain();
        WelfareActivity welfare = (WelfareActivity) Screens.launch(new Intent(app, WelfareActivity.class));
        Screens.waitFor(() -> Screens.findText(welfare.getWindow().getDecorView(), "新人红包\n  0/1  +88") != null);
        HongBaoRoomActivity room = (HongBaoRoomActivity) Screens.tap(welfare, "新人红包\n  0/1  +88");
        // The room opens with 30 envelopes; idleMainLooper advances Robolectric's clock, so the
        // waits below count simulated seconds.
        assertEquals(30, room.getListNewUserHongBao().size());
        Screens.waitFor(() -> ((ViewGroup) room.findViewById(R.id.adContainerHonBaoRoom)).getChildCount() > 0);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Exactly one envelope is added after one second, and no other within the next ten.
        assertEquals("the first new envelope after a second", 31, room.getListNewUserHongBao().size());
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(31, room.getListNewUserHongBao().size());
        // Idles one second at a time for at most 15 s and stops as soon as the 32nd envelope
        // arrives, so an envelope added later cannot be counted.
        for (int second = 0; second < 15 && room.getListNewUserHongBao().size() == 31; second++) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the one after it comes 11 s later or more
        }
        assertEquals("then one within 11 to 25 s", 32, room.getListNewUserHongBao().size());

        RecyclerView list = room.findViewById(R.id.recycleViewHongBao);
        // The last laid-out envelope is used, and its adapter position ties the view to its data
        // for the checks that follow.
        View envelope = list.getChildAt(list.getChildCount() - 1);
        int position = list.getChildAdapterPosition(envelope);
        envelope.findViewById(R.id.hongBao_bg).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(Screens.findText(dialogView(dialog), "来自" + room.getListNewUserHongBao().get(position).getUserName() + "的红包"));
        View open = dialogView(dialog).findViewById(R.id.openBt);
        open.performClick();
        // The second click comes while the first is still opening, so it only brings the wait
        // toast.
        open.performClick();
        assertEquals("正在开红包，别着急哦~", ShadowToast.getTextOfLatestToast());
        Screens.waitFor(() -> !dialog.isShowing());
        ViewGroup content = room.findViewById(android.R.id.content);
        // The reward ad's 关闭 is looked up in the last child of the activity's content view;
        // closing it marks the envelope opened and starts the result screen.
        Screens.findText(content.getChildAt(content.getChildCount() - 1), "关闭").performClick();
        Screens.waitFor(() -> room.getListNewUserHongBao().get(position).isHongBaoOpen());
        // The started intent is launched by hand, and the result must show the envelope's 88.
        HongBaoResultActivity result = (HongBaoResultActivity) Screens.launch(shadowOf(app).getNextStartedActivity());
        assertEquals("88", ((TextView) result.findViewById(R.id.hongbaoResult)).getText().toString());

        // Lets the list rebind the opened envelope before it is tapped again through its view
        // holder.
        Screens.settle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.hongBao_bg).performClick();
        assertEquals("已经领取过该红包", ShadowToast.getTextOfLatestToast());
    }

    /** The result screen: the amount, the lucky users, the user's name, and its buttons. */
    @Test
    public void resultScreenShowsTheAmountAndItsButtons() throws Exception {
        Screens.startMain();
        // Waits until the user info is stored, since the result screen's user name must start with
        // 游客.
        Screens.waitFor(() -> com.tencent.mmkv.MMKV.defaultMMKV().containsKey("userInfo"));
        HongBaoResultActivity result = (HongBaoResultActivity) Screens.launch(
                new Intent(app, HongBaoResultActivity.class).putExtra("hongBaoResultNum", 66));
        assertEquals("66", ((TextView) result.findViewById(R.id.hongbaoResult)).getText().toString());
        // The flipper must hold 31 lucky users, and the result list at least six entries.
        assertEquals(31, ((ViewFlipper) result.findViewById(R.id.todayLuckyUserFlipper)).getChildCount());
        assertTrue(((TextView) result.findViewById(R.id.userName)).getText().toString().startsWith("游客"));
        assertTrue(((RecyclerView) result.findViewById(R.id.resultList)).getAdapter().getItemCount() >= 6);
        // 去商城 starts ShoppingActivity, while 继续抢红包 finishes the result screen.
        Activity shop = Screens.tap(result, "去商城");
        assertTrue(shop instanceof ShoppingActivity);
        Screens.tap(result, "继续抢红包");
        assertTrue(result.isFinishing());
    }
}
