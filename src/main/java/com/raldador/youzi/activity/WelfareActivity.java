package com.raldador.youzi.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldador.youzi.bean.TaskInfo;
import com.raldador.youzi.util.RxBus;
import com.raldador.youzi.util.TaskUtil;

import rx.Subscription;

/**
 * 福利: the user's tasks with their steps and rewards.
 */
public class WelfareActivity extends AppCompatActivity {
    public TaskUtil taskUtil;
    /** The task whose reward ad is playing. */
    public int currentTaskId;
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
        while (list.getChildCount() > 1) {
            list.removeViewAt(1);
        }
        if (taskInfo.getTasks() == null) {
            return;
        }
        for (TaskInfo.TasksBean task : taskInfo.getTasks()) {
            TextView item = new TextView(this);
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
            list.addView(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscription.unsubscribe();
    }
}
