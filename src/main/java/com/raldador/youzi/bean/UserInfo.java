/*
 * Holds the logged-in visitor and carries it across a Parcel. writeToParcel writes the two
 * strings, the two longs, a 0 or 1 flag for whether common is present (its currency follows a 1),
 * then idBirthday. The Parcel constructor reads in that same order, so both methods must change
 * together. The only constructor takes a Parcel, so instances parsed from a reply are made by the
 * Gson converter.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** The visitor the server logged in: name, head, first-run and start times, currency and birthday. */
public class UserInfo implements Parcelable {
    private String nickName;
    private String head;
    private long appfl;
    private long appsepfl;
    private Common common;
    private String idBirthday;

    protected UserInfo(Parcel in) {
        nickName = in.readString();
        head = in.readString();
        appfl = in.readLong();
        appsepfl = in.readLong();
        // The flag keeps a null common apart from one whose currency is 0: a currency int follows
        // only after a 1.
        if (in.readInt() == 1) {
            common = new Common();
            common.currency = in.readInt();
        }
        idBirthday = in.readString();
    }

    public String getNickName() { return nickName; }
    public String getHead() { return head; }
    public long getAppfl() { return appfl; }
    public long getAppsepfl() { return appsepfl; }
    public Common getCommon() { return common; }
    public String getIdBirthday() { return idBirthday; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickName);
        dest.writeString(head);
        dest.writeLong(appfl);
        dest.writeLong(appsepfl);
        dest.writeInt(common == null ? 0 : 1);
        if (common != null) {
            dest.writeInt(common.currency);
        }
        dest.writeString(idBirthday);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) { return new UserInfo(in); }

        @Override
        public UserInfo[] newArray(int size) { return new UserInfo[size]; }
    };

    /** What the user holds: the currency. */
    public static class Common {
        private int currency;

        public int getCurrency() { return currency; }
    }
}
