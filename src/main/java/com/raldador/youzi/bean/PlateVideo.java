package com.raldador.youzi.bean;

import java.util.List;

/** A page of the find feed: its videos, whether it is the last, and the feed's fresh time and md5. */
public class PlateVideo {
    private long id;
    private String name;
    private Boolean lastPage;
    private Long freshTime;
    private String userDiscoverMd5;
    private List<Video> videos;

    public long getId() { return id; }
    public String getName() { return name; }
    public Boolean getLastPage() { return lastPage; }
    public Long getFreshTime() { return freshTime; }
    public String getUserDiscoverMd5() { return userDiscoverMd5; }
    public List<Video> getVideos() { return videos; }

    /** A video of the feed and the game it shows. */
    public static class Video {
        private int id;
        private String title;
        private Game game;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public Game getGame() { return game; }
    }
}
