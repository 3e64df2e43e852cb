package com.raldador.youzi.bean;

/**
 * A red envelope of the room: when it came, from whom (name and head image), and whether it was
 * opened (read as isHongBaoOpen and as hongBaoOpen).
 */
public class NewUserHonBao {
    private long createTime;
    private String userName;
    private String userHeadImg;
    private boolean hongBaoOpen;

    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserHeadImg() { return userHeadImg; }
    public void setUserHeadImg(String userHeadImg) { this.userHeadImg = userHeadImg; }
    public boolean isHongBaoOpen() { return hongBaoOpen; }
    public boolean getHongBaoOpen() { return hongBaoOpen; }
    public void setHongBaoOpen(boolean hongBaoOpen) { this.hongBaoOpen = hongBaoOpen; }
}
