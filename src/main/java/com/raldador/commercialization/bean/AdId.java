/*
 * Holds a set of advertising identifier strings, a click flag, an int and a nested pop-up settings
 * object, and moves them between Android components through Parcel. Values come either from the
 * public setters on an instance built with the no-argument constructor, or from a Parcel through
 * CREATOR or readFromParcel. writeToParcel, the Parcel constructor and readFromParcel all walk the
 * 27 fields in one fixed order. AdPop follows the same pattern for its nine ints, so any change to
 * a field list must be made in all three places for both classes.
 */
package com.raldador.commercialization.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mutable bean with no validation: every setter stores its argument as given, null strings
 * included, and every getter returns the stored value unchanged.
 */
public class AdId implements Parcelable {

    /**
     * Leaves every string and adPop null, clicked false and adPlate 0 until setters or
     * readFromParcel fill them.
     */
    public AdId() {
    }

    /**
     * Travels through a Parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean clicked;
    /**
     * Plain int with no range check; it is written and read as a full int right after the click
     * byte.
     */
    private int adPlate;
    /**
     * Each of the 24 String fields from here on, topOnAppKey included, may be null;
     * Parcel.writeString and readString carry a null through as null.
     */
    private String adAppId;
    private String growthStaffId;
    private String firstSplashAd;
    private String splashAd;
    private String rewardAd;
    private String rewardAdHor;
    private String insertAdAfterSplash;
    private String insertAdGamaLoadSuccess;
    private String insertAdGamaLoadSuccessHor;
    private String insertAdGameCheckPoint;
    private String insertAdGameCheckPointHor;
    private String insertAdAfterGameReward;
    private String insertAdAfterGameRewardHor;
    private String nativeAdForumSquare;
    private String nativeAdChatRoom;
    private String nativeAdGameLoading;
    private String nativeAdFindPage;
    private String nativeAdDialogBottom;
    private String nativeAdGameExitDialog;
    private String nativeAdSearchPage;
    private String bannerAdGameRunning;
    private String fullScreenVideoInsertion;
    private String fullScreenVideoInsertionHor;
    /**
     * Null unless set or read from a Parcel; in the parcel it sits after the 23 strings that
     * precede it in writeToParcel and before topOnAppKey.
     */
    private AdPop adPop;
    /**
     * Declared last and also written and read last in the Parcel, after adPop.
     */
    private String topOnAppKey;

    public String getTopOnAppKey() {
        return topOnAppKey;
    }

    public void setTopOnAppKey(String topOnAppKey) {
        this.topOnAppKey = topOnAppKey;
    }

    /**
     * Among the top-level fields only this flag and adPlate are primitives, so they read as false
     * and 0 rather than null when never set.
     */
    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    /**
     * Returns 0 for an instance that was never given a value, which cannot be told apart from an
     * explicit 0.
     */
    public int getAdPlate() {
        return adPlate;
    }

    public void setAdPlate(int adPlate) {
        this.adPlate = adPlate;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public void setAdAppId(String adAppId) {
        this.adAppId = adAppId;
    }

    public String getGrowthStaffId() {
        return growthStaffId;
    }

    public void setGrowthStaffId(String growthStaffId) {
        this.growthStaffId = growthStaffId;
    }

    public String getFirstSplashAd() {
        return firstSplashAd;
    }

    public void setFirstSplashAd(String firstSplashAd) {
        this.firstSplashAd = firstSplashAd;
    }

    public String getSplashAd() {
        return splashAd;
    }

    public void setSplashAd(String splashAd) {
        this.splashAd = splashAd;
    }

    public String getRewardAd() {
        return rewardAd;
    }

    public void setRewardAd(String rewardAd) {
        this.rewardAd = rewardAd;
    }

    public String getRewardAdHor() {
        return rewardAdHor;
    }

    public void setRewardAdHor(String rewardAdHor) {
        this.rewardAdHor = rewardAdHor;
    }

    public String getInsertAdAfterSplash() {
        return insertAdAfterSplash;
    }

    public void setInsertAdAfterSplash(String insertAdAfterSplash) {
        this.insertAdAfterSplash = insertAdAfterSplash;
    }

    public String getInsertAdGamaLoadSuccess() {
        return insertAdGamaLoadSuccess;
    }

    public void setInsertAdGamaLoadSuccess(String insertAdGamaLoadSuccess) {
        this.insertAdGamaLoadSuccess = insertAdGamaLoadSuccess;
    }

    public String getInsertAdGamaLoadSuccessHor() {
        return insertAdGamaLoadSuccessHor;
    }

    public void setInsertAdGamaLoadSuccessHor(String insertAdGamaLoadSuccessHor) {
        this.insertAdGamaLoadSuccessHor = insertAdGamaLoadSuccessHor;
    }

    public String getInsertAdGameCheckPoint() {
        return insertAdGameCheckPoint;
    }

    public void setInsertAdGameCheckPoint(String insertAdGameCheckPoint) {
        this.insertAdGameCheckPoint = insertAdGameCheckPoint;
    }

    public String getInsertAdGameCheckPointHor() {
        return insertAdGameCheckPointHor;
    }

    public void setInsertAdGameCheckPointHor(String insertAdGameCheckPointHor) {
        this.insertAdGameCheckPointHor = insertAdGameCheckPointHor;
    }

    public String getInsertAdAfterGameReward() {
        return insertAdAfterGameReward;
    }

    public void setInsertAdAfterGameReward(String insertAdAfterGameReward) {
        this.insertAdAfterGameReward = insertAdAfterGameReward;
    }

    public String getInsertAdAfterGameRewardHor() {
        return insertAdAfterGameRewardHor;
    }

    public void setInsertAdAfterGameRewardHor(String insertAdAfterGameRewardHor) {
        this.insertAdAfterGameRewardHor = insertAdAfterGameRewardHor;
    }

    public String getNativeAdForumSquare() {
        return nativeAdForumSquare;
    }

    public void setNativeAdForumSquare(String nativeAdForumSquare) {
        this.nativeAdForumSquare = nativeAdForumSquare;
    }

    public String getNativeAdChatRoom() {
        return nativeAdChatRoom;
    }

    public void setNativeAdChatRoom(String nativeAdChatRoom) {
        this.nativeAdChatRoom = nativeAdChatRoom;
    }

    public String getNativeAdGameLoading() {
        return nativeAdGameLoading;
    }

    public void setNativeAdGameLoading(String nativeAdGameLoading) {
        this.nativeAdGameLoading = nativeAdGameLoading;
    }

    public String getNativeAdFindPage() {
        return nativeAdFindPage;
    }

    public void setNativeAdFindPage(String nativeAdFindPage) {
        this.nativeAdFindPage = nativeAdFindPage;
    }

    public String getNativeAdDialogBottom() {
        return nativeAdDialogBottom;
    }

    public void setNativeAdDialogBottom(String nativeAdDialogBottom) {
        this.nativeAdDialogBottom = nativeAdDialogBottom;
    }

    public String getNativeAdGameExitDialog() {
        return nativeAdGameExitDialog;
    }

    public void setNativeAdGameExitDialog(String nativeAdGameExitDialog) {
        this.nativeAdGameExitDialog = nativeAdGameExitDialog;
    }

    public String getNativeAdSearchPage() {
        return nativeAdSearchPage;
    }

    public void setNativeAdSearchPage(String nativeAdSearchPage) {
        this.nativeAdSearchPage = nativeAdSearchPage;
    }

    public String getBannerAdGameRunning() {
        return bannerAdGameRunning;
    }

    public void setBannerAdGameRunning(String bannerAdGameRunning) {
        this.bannerAdGameRunning = bannerAdGameRunning;
    }

    public String getFullScreenVideoInsertion() {
        return fullScreenVideoInsertion;
    }

    public void setFullScreenVideoInsertion(String fullScreenVideoInsertion) {
        this.fullScreenVideoInsertion = fullScreenVideoInsertion;
    }

    public String getFullScreenVideoInsertionHor() {
        return fullScreenVideoInsertionHor;
    }

    /**
     * The two full-screen video ids are parceled like the other strings but are not printed by
     * toString.
     */
    public void setFullScreenVideoInsertionHor(String fullScreenVideoInsertionHor) {
        this.fullScreenVideoInsertionHor = fullScreenVideoInsertionHor;
    }

    /**
     * May return null when no AdPop was set or a null was parceled, so callers reading its ints
     * must check first.
     */
    public AdPop getAdPop() {
        return adPop;
    }

    public void setAdPop(AdPop adPop) {
        this.adPop = adPop;
    }

    /**
     * Builds a brace-wrapped, one-field-per-line listing that starts with a newline. It covers
     * clicked, adPlate and the 21 strings from adAppId through bannerAdGameRunning;
     * fullScreenVideoInsertion, fullScreenVideoInsertionHor, adPop and topOnAppKey are not
     * printed. A null string shows as the text null through string concatenation, for example "
     * splashAd=null,".
     */
    @Override
    public String toString() {
        return "\n" +
                "{\n" +
                " clicked=" + clicked + ",\n" +
                " adPlate=" + adPlate + ",\n" +
                " adAppId=" + adAppId + ",\n" +
                " growthStaffId=" + growthStaffId + ",\n" +
                " firstSplashAd=" + firstSplashAd + ",\n" +
                " splashAd=" + splashAd + ",\n" +
                " rewardAd=" + rewardAd + ",\n" +
                " rewardAdHor=" + rewardAdHor + ",\n" +
                " insertAdAfterSplash=" + insertAdAfterSplash + ",\n" +
                " insertAdGamaLoadSuccess=" + insertAdGamaLoadSuccess + ",\n" +
                " insertAdGamaLoadSuccessHor=" + insertAdGamaLoadSuccessHor + ",\n" +
                " insertAdGameCheckPoint=" + insertAdGameCheckPoint + ",\n" +
                " insertAdGameCheckPointHor=" + insertAdGameCheckPointHor + ",\n" +
                " insertAdAfterGameReward=" + insertAdAfterGameReward + ",\n" +
                " insertAdAfterGameRewardHor=" + insertAdAfterGameRewardHor + ",\n" +
                " nativeAdForumSquare=" + nativeAdForumSquare + ",\n" +
                " nativeAdChatRoom=" + nativeAdChatRoom + ",\n" +
                " nativeAdGameLoading=" + nativeAdGameLoading + ",\n" +
                " nativeAdFindPage=" + nativeAdFindPage + ",\n" +
                " nativeAdDialogBottom=" + nativeAdDialogBottom + ",\n" +
                " nativeAdGameExitDialog=" + nativeAdGameExitDialog + ",\n" +
                " nativeAdSearchPage=" + nativeAdSearchPage + ",\n" +
                " bannerAdGameRunning=" + bannerAdGameRunning + "\n" +
                "}";
    }

    /**
     * Nine int settings with no validation, parceled as nine consecutive ints in declaration
     * order. Its one constructor reads from a Parcel and is protected, so code outside this
     * package and its subclasses cannot call new AdPop directly and gets instances through
     * CREATOR.
     */
    public static class AdPop implements Parcelable {

        private int id;
        private int adt;
        private int countdownSeconds;
        private int intervalSeconds;
        private int maxPop;
        private int max;
        private int min;
        private int popType;
        private int userType;

        /**
         * Reads the nine ints in exactly the order writeToParcel writes them. A parcel holding 3
         * then 5 yields id 3 and adt 5 only because both sides put id first; since ints carry no
         * names, reordering either side would shift every value into the wrong field without any
         * error.
         */
        protected AdPop(Parcel in) {
            id = in.readInt();
            adt = in.readInt();
            countdownSeconds = in.readInt();
            intervalSeconds = in.readInt();
            maxPop = in.readInt();
            max = in.readInt();
            min = in.readInt();
            popType = in.readInt();
            userType = in.readInt();
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAdt() {
            return adt;
        }

        public void setAdt(int adt) {
            this.adt = adt;
        }

        public int getCountdownSeconds() {
            return countdownSeconds;
        }

        public void setCountdownSeconds(int countdownSeconds) {
            this.countdownSeconds = countdownSeconds;
        }

        public int getIntervalSeconds() {
            return intervalSeconds;
        }

        public void setIntervalSeconds(int intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
        }

        public int getMaxPop() {
            return maxPop;
        }

        public void setMaxPop(int maxPop) {
            this.maxPop = maxPop;
        }

        public int getMax() {
            return max;
        }

        /**
         * No check ties max to min, so any pair is accepted, including a min larger than max.
         */
        public void setMax(int max) {
            this.max = max;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public int getPopType() {
            return popType;
        }

        public void setPopType(int popType) {
            this.popType = popType;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }


        /**
         * Needed by readParcelable to rebuild AdPop: createFromParcel delegates to the Parcel
         * constructor, and newArray only allocates an array of nulls of the requested size.
         */
        public static final Creator<AdPop> CREATOR = new Creator<AdPop>() {
            @Override
            public AdPop createFromParcel(Parcel in) {
                return new AdPop(in);
            }

            @Override
            public AdPop[] newArray(int size) {
                return new AdPop[size];
            }
        };

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(adt);
            dest.writeInt(countdownSeconds);
            dest.writeInt(intervalSeconds);
            dest.writeInt(maxPop);
            dest.writeInt(max);
            dest.writeInt(min);
            dest.writeInt(popType);
            dest.writeInt(userType);
        }
    }


    /**
     * Returns 0 for the outer object as well; the nested AdPop also reports 0, so the combined
     * content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No boolean write is used here, so the flag travels as a byte; on the read side any
        // nonzero byte becomes true.
        dest.writeByte(this.clicked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.adPlate);
        dest.writeString(this.adAppId);
        dest.writeString(this.growthStaffId);
        dest.writeString(this.firstSplashAd);
        dest.writeString(this.splashAd);
        dest.writeString(this.rewardAd);
        dest.writeString(this.rewardAdHor);
        dest.writeString(this.insertAdAfterSplash);
        dest.writeString(this.insertAdGamaLoadSuccess);
        dest.writeString(this.insertAdGamaLoadSuccessHor);
        dest.writeString(this.insertAdGameCheckPoint);
        dest.writeString(this.insertAdGameCheckPointHor);
        dest.writeString(this.insertAdAfterGameReward);
        dest.writeString(this.insertAdAfterGameRewardHor);
        dest.writeString(this.nativeAdForumSquare);
        dest.writeString(this.nativeAdChatRoom);
        dest.writeString(this.nativeAdGameLoading);
        dest.writeString(this.nativeAdFindPage);
        dest.writeString(this.nativeAdDialogBottom);
        dest.writeString(this.nativeAdGameExitDialog);
        dest.writeString(this.nativeAdSearchPage);
        dest.writeString(this.bannerAdGameRunning);
        dest.writeString(this.fullScreenVideoInsertion);
        dest.writeString(this.fullScreenVideoInsertionHor);
        // writeParcelable also records the class name ahead of the fields, which is why the read
        // side passes AdPop's class loader to find the class again; flags is handed on unchanged
        // to AdPop.writeToParcel.
        dest.writeParcelable(this.adPop, flags);
        dest.writeString(this.topOnAppKey);
    }

    /**
     * Overwrites every field of an existing instance starting from the parcel's current position,
     * mirroring the Parcel constructor line for line. It assumes the data came from writeToParcel
     * and that the position is at this object's first byte; otherwise later fields pick up the
     * wrong values. CREATOR does not call it; it serves when an existing instance is to be
     * refilled.
     */
    public void readFromParcel(Parcel source) {
        this.clicked = source.readByte() != 0;
        this.adPlate = source.readInt();
        this.adAppId = source.readString();
        this.growthStaffId = source.readString();
        this.firstSplashAd = source.readString();
        this.splashAd = source.readString();
        this.rewardAd = source.readString();
        this.rewardAdHor = source.readString();
        this.insertAdAfterSplash = source.readString();
        this.insertAdGamaLoadSuccess = source.readString();
        this.insertAdGamaLoadSuccessHor = source.readString();
        this.insertAdGameCheckPoint = source.readString();
        this.insertAdGameCheckPointHor = source.readString();
        this.insertAdAfterGameReward = source.readString();
        this.insertAdAfterGameRewardHor = source.readString();
        this.nativeAdForumSquare = source.readString();
        this.nativeAdChatRoom = source.readString();
        this.nativeAdGameLoading = source.readString();
        this.nativeAdFindPage = source.readString();
        this.nativeAdDialogBottom = source.readString();
        this.nativeAdGameExitDialog = source.readString();
        this.nativeAdSearchPage = source.readString();
        this.bannerAdGameRunning = source.readString();
        this.fullScreenVideoInsertion = source.readString();
        this.fullScreenVideoInsertionHor = source.readString();
        // Passing AdPop's class loader lets readParcelable locate the nested class; the result is
        // null when null was written.
        this.adPop = source.readParcelable(AdPop.class.getClassLoader());
        this.topOnAppKey = source.readString();
    }


    /**
     * Used by CREATOR and reads in the same order as readFromParcel, so a change to the field
     * order must be made here, in readFromParcel and in writeToParcel together.
     */
    protected AdId(Parcel in) {
        this.clicked = in.readByte() != 0;
        this.adPlate = in.readInt();
        this.adAppId = in.readString();
        this.growthStaffId = in.readString();
        this.firstSplashAd = in.readString();
        this.splashAd = in.readString();
        this.rewardAd = in.readString();
        this.rewardAdHor = in.readString();
        this.insertAdAfterSplash = in.readString();
        this.insertAdGamaLoadSuccess = in.readString();
        this.insertAdGamaLoadSuccessHor = in.readString();
        this.insertAdGameCheckPoint = in.readString();
        this.insertAdGameCheckPointHor = in.readString();
        this.insertAdAfterGameReward = in.readString();
        this.insertAdAfterGameRewardHor = in.readString();
        this.nativeAdForumSquare = in.readString();
        this.nativeAdChatRoom = in.readString();
        this.nativeAdGameLoading = in.readString();
        this.nativeAdFindPage = in.readString();
        this.nativeAdDialogBottom = in.readString();
        this.nativeAdGameExitDialog = in.readString();
        this.nativeAdSearchPage = in.readString();
        this.bannerAdGameRunning = in.readString();
        this.fullScreenVideoInsertion = in.readString();
        this.fullScreenVideoInsertionHor = in.readString();
        // Must come after the 23 strings and before topOnAppKey, matching the position
        // writeToParcel gives it.
        this.adPop = in.readParcelable(AdPop.class.getClassLoader());
        this.topOnAppKey = in.readString();
    }

    /**
     * The public static CREATOR is what Android looks up when unparceling an AdId, for example
     * from an Intent extra; createFromParcel builds a fresh instance through the protected
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<AdId> CREATOR = new Creator<AdId>() {
        @Override
        public AdId createFromParcel(Parcel source) {
            return new AdId(source);
        }

        @Override
        public AdId[] newArray(int size) {
            return new AdId[size];
        }
    };
}
