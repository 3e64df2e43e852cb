package com.raldador.youzi.bean;

/**
 * 活动推广: a promotion dialog, its show rule (1 once a day, 2 once, 3 not on the first-run day),
 * daily limit, picture and where a tap on it jumps (0 a game, 1 a web page, 2 the offer wall).
 */
public class ActPopularize {
    private int id;
    private int rule;
    private int dialogLimit;
    private String picture;
    private boolean closeButton;
    private int jumpType;
    private int gameId;
    private boolean clickClose;
    private String jumpSuccessUrl;
    private String jumpFailUrl;

    public int getId() { return id; }
    public int getRule() { return rule; }
    public int getDialogLimit() { return dialogLimit; }
    public String getPicture() { return picture; }
    public boolean isCloseButton() { return closeButton; }
    public int getJumpType() { return jumpType; }
    public int getGameId() { return gameId; }
    public boolean isClickClose() { return clickClose; }
    public String getJumpSuccessUrl() { return jumpSuccessUrl; }
    public String getJumpFailUrl() { return jumpFailUrl; }
}
