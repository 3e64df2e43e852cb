/*
 * Carries a game-circle post between Android components through a Parcel. The public constructor
 * builds one from its four values, writeToParcel writes id, userName, content and commentNum in
 * that order, and the Parcel constructor reads them back in the same order. Only commentNum can
 * change after construction.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A post of the game circle: its id, author, text and comment count. */
public class PostBean implements Parcelable {
    private int id;
    private String userName;
    private String content;
    private int commentNum;

    public PostBean(int id, String userName, String content, int commentNum) {
        this.id = id;
        this.userName = userName;
        this.content = content;
        this.commentNum = commentNum;
    }

    /**
     * The read order must match writeToParcel exactly; swapping two reads would misplace every
     * value that follows.
     */
    protected PostBean(Parcel in) {
        id = in.readInt();
        userName = in.readString();
        content = in.readString();
        commentNum = in.readInt();
    }

    public int getId() { return id; }
    public String getUserName() { return userName; }
    public String getContent() { return content; }
    public int getCommentNum() { return commentNum; }
    public void setCommentNum(int commentNum) { this.commentNum = commentNum; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(userName);
        dest.writeString(content);
        dest.writeInt(commentNum);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<PostBean> CREATOR = new Creator<PostBean>() {
        @Override
        public PostBean createFromParcel(Parcel in) { return new PostBean(in); }

        @Override
        public PostBean[] newArray(int size) { return new PostBean[size]; }
    };
}
