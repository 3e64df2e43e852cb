package com.raldador.youzi.util;

import android.app.Activity;
import android.widget.TextView;

import com.raldador.youzi.bean.TaskInfo;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.widget.MyAlertDialog;

/**
 * The user's tasks: loads them and reports one done; each new task list is posted on RxBus.
 */
public class TaskUtil {
    private final Activity activity;

    public TaskUtil(Activity activity) {
        this.activity = activity;
    }

    public void getTaskList() {
        HttpMethods.getInstance(4).getTaskList(new ProgressSubscriber<>(activity, new SubscriberOnNextListener<TaskInfo>() {
            @Override
            public void onNext(TaskInfo taskInfo) {
                if (taskInfo != null) {
                    RxBus.getDefault().post(taskInfo);
                }
            }
        }, false, false));
    }

    /** Reports a step of the task done; the reply, with its prizes, is posted on RxBus. */
    public void postTaskComplete(int activityType, int step, int time, int taskId) {
        HttpMethods.getInstance(4).postTaskComplete(activityType, step, time, taskId,
                new ProgressSubscriber<>(activity, new SubscriberOnNextListener<TaskInfo>() {
                    @Override
                    public void onNext(TaskInfo taskInfo) {
                        if (taskInfo != null) {
                            RxBus.getDefault().post(taskInfo);
                        }
                    }
                }, false, true));
    }

    /** Shows the prizes of the box. */
    public void showBoxRewardDialog(Activity activity, int rewardNum) {
        TextView text = new TextView(activity);
        text.setText("恭喜获得宝箱奖励 " + rewardNum + " 金币");
        text.setPadding(48, 48, 48, 48);
        MyAlertDialog dialog = new MyAlertDialog.Builder(activity).setCustomView(text).build();
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** Opens the box of the box task, when there is one. */
    public void doBoxTask(Activity activity, TaskInfo.TasksBean boxTask) {
        if (boxTask == null) {
            Util.toast("暂无宝箱任务");
            return;
        }
        postTaskComplete(boxTask.getActivityType(), -1, 0, boxTask.getId());
    }
}
