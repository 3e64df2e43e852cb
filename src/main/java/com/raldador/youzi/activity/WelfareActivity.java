/*
 * Builds a column in code whose first child is the title; every TaskInfo posted on RxBus redraws
 * the rows under it. onCreate subscribes before TaskUtil.getTaskList is called, so the reply has a
 * listener when it is posted, and onDestroy ends the subscription. Tapping a video task opens a
 * dialog that plays a reward ad and loads a feed ad inside it.
 */
package com.raldador.youzi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldador.commercialization.adn.FuseAdManager;
import com.raldador.youzi.bean.TaskInfo;
import com.raldador.youzi.util.RxBus;
import com.raldador.youzi.util.TaskUtil;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.widget.MyAlertDialog;
import com.raldador.youzi.widget.ZoomButton;

import rx.Subscription;

/**
 * 福利: the user's tasks with their steps and rewards. The video task plays a reward ad, with a
 * feed ad below, and the new-user red-envelope task opens the red-envelope room.
 */
public class WelfareActivity extends AppCompatActivity {
    public TaskUtil taskUtil;
    /** The task whose reward ad is playing, or -1. */
    public int currentTaskId = -1;
    /**
     * Child 0 is the title; task rows follow from index 1.
     */
    private LinearLayout list;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("福利");
        title.setTextSize(18);
        list.addView(title);
        setContentView(list);
        taskUtil = new TaskUtil(this);
        subscription = RxBus.getDefault().toObservable(TaskInfo.class).subscribe(this::showTasks);
        taskUtil.getTaskList();
    }

    private void showTasks(TaskInfo taskInfo) {
        // A toast is shown only when the first prize has a parameter; for example, 50 gives 恭喜获得
        // 50 金币.
        if (taskInfo.getOfferPrizes() != null && !taskInfo.getOfferPrizes().isEmpty()
                && taskInfo.getOfferPrizes().get(0).getParameter() != null) {
            Util.toast("恭喜获得 " + taskInfo.getOfferPrizes().get(0).getParameter() + " 金币");
        }
        // Removes every row but the title, so a repeated post replaces the rows instead of adding
        // to them.
        while (list.getChildCount() > 1) {
            list.removeViewAt(1);
        }
        if (taskInfo.getTasks() == null) {
            return;
        }
        for (TaskInfo.TasksBean task : taskInfo.getTasks()) {
            TextView item = new TextView(this);
            // String.valueOf turns a null name into the text null. Each step then adds a line such
            // as 2/5 +100, followed by 已领取 once it was offered.
            StringBuilder text = new StringBuilder(String.valueOf(task.getName()));
            if (task.getTaskVos() != null) {
                for (TaskInfo.TaskItem group : task.getTaskVos()) {
                    for (TaskInfo.TaskVosBean step : group.getTaskVos()) {
                        text.append("\n  ").append(step.getStep()).append('/').append(step.getNumber())
                                .append("  +").append(step.getReward()).append(step.isOffer() ? " 已领取" : "");
                    }
                }
            }
            item.setText(text);
            item.setPadding(0, 16, 0, 16);
            // Type 16 opens the video dialog and type 18 the red-envelope room; other tasks get no
            // tap action.
            if (task.getActivityType() == 16) {
                item.setOnClickListener(v -> showVideoTaskDialog(task));
            } else if (task.getActivityType() == 18) {
                item.setOnClickListener(v -> startActivity(new Intent(this, HongBaoRoomActivity.class)));
            }
            list.addView(item);
        }
    }

    /** Asks to play a reward ad for the video task, with a feed ad below. */
    private void showVideoTaskDialog(TaskInfo.TasksBean task) {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(32, 32, 32, 32);
        TextView ask = new TextView(this);
        ask.setText("观看视频领取奖励");
        content.addView(ask);
        ZoomButton playAd = new ZoomButton(this);
        playAd.setText("看视频");
        content.addView(playAd);
        FrameLayout adContainer = new FrameLayout(this);
        content.addView(adContainer);
        MyAlertDialog dialog = new MyAlertDialog.Builder(this).setCustomView(content).build();
        // posId falls back to "" when FuseAdManager.adId is null, and the same value goes to both
        // the ad and the report.
        String posId = FuseAdManager.adId != null ? FuseAdManager.adId.getRewardAd() : "";
        playAd.setOnClickListener(v -> {
            // The button is turned off at the first tap, so a second tap cannot start another ad
            // while it stays off. The task id is recorded before showRewardAD is called.
            playAd.setEnabled(false);
            currentTaskId = task.getId();
            FuseAdManager.getInstance().showRewardAD(this,
                    new RewardDialogAdListener(dialog, this, FuseAdManager.TaskVideoTaskRewardAd, posId, playAd));
            Util.adEventReport(this, "v", "r", -3, FuseAdManager.TaskVideoTaskRewardAd, posId);
        });
        dialog.show();
        // The feed ad is requested after the dialog is shown and goes into the container inside
        // the dialog's content.
        FuseAdManager.getInstance().showNativeADHonBaoDialogBottom(this, adContainer, new FeedAdContainerListener(adContainer, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, RxBus would keep calling showTasks on the views of a destroyed screen.
        subscription.unsubscribe();
    }
}
