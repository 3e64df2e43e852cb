package com.raldador.youzi.bean;

import java.util.List;

/** The user's tasks, by activity type, with their steps, and the prizes just granted. */
public class TaskInfo {
    private List<TasksBean> tasks;
    private List<OfferPrizeBean> offerPrizes;

    public List<TasksBean> getTasks() { return tasks; }
    public List<OfferPrizeBean> getOfferPrizes() { return offerPrizes; }

    /** A task: its activity type (3 and 4 daily, 6 the box, 16 the video, 18 the new-user red envelope) and steps. */
    public static class TasksBean {
        private int id;
        private int activityType;
        private String name;
        private List<TaskItem> taskVos;

        public int getId() { return id; }
        public int getActivityType() { return activityType; }
        public String getName() { return name; }
        public List<TaskItem> getTaskVos() { return taskVos; }
    }

    /** A group of steps of a task. */
    public static class TaskItem {
        private List<TaskVosBean> taskVos;

        public List<TaskVosBean> getTaskVos() { return taskVos; }
    }

    /** A step: what is done (seconds for type 0), what it needs, its reward and whether that was claimed. */
    public static class TaskVosBean {
        private int step;
        private int type;
        private int number;
        private int reward;
        private boolean offer;

        public int getStep() { return step; }
        public int getType() { return type; }
        public int getNumber() { return number; }
        public int getReward() { return reward; }
        public boolean isOffer() { return offer; }
    }

    /** A prize granted: its amount and the activity type it is for. */
    public static class OfferPrizeBean {
        private Integer parameter;
        private int activityType;

        public Integer getParameter() { return parameter; }
        public int getActivityType() { return activityType; }
    }
}
