/*
 * Holds one set of ad settings: a click flag, a platform number, an app id, a string code for each
 * ad placement, and an optional nested AdPop with nine integer popup rules, each reached through
 * plain accessors. Both classes implement Parcelable so the set can be passed between Android
 * components. writeToParcel flattens the fields in a fixed order, and the Parcel constructor used
 * by CREATOR, or readFromParcel on an existing object, reads them back in that same order. AdPop
 * is written inside the outer parcel, so the two layouts must stay in step.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdId implements Parcelable {
    private boolean clicked;	//	Boolean	是否点击广告
    private int adPlate;	//	int	广告平台
    private String adAppId;	//	String	app_id
    private String growthStaffId;	//	String
    private String firstSplashAd;	//	String	首次开屏广告code
    private String splashAd;	//	String	开屏广告code
    private String rewardAd;	//	String	激励广告code
    private String rewardAdHor;	//	String	横屏激励广告code
    private String insertAdAfterSplash;	//	String	开屏后插屏广告code
    private String insertAdGamaLoadSuccess;	//	String	游戏加载成功插屏广告code
    private String insertAdGamaLoadSuccessHor;	//	String	横屏游戏加载成功插屏广告code
    private String insertAdGameCheckPoint;	//	String	游戏过关插屏广告code
    private String insertAdGameCheckPointHor;	//	String	横屏游戏过关插屏广告code
    private String insertAdAfterGameReward;	//	String	游戏奖励后显示插屏广告code
    private String insertAdAfterGameRewardHor;	//	String	横屏游戏奖励后显示插屏广告code
    private String nativeAdForumSquare;	//	String	论坛广场广告code
    private String nativeAdChatRoom;	//	String	聊天室广告code
    private String nativeAdGameLoading;	//	String	游戏加载广告code
    private String nativeAdFindPage;	//	String	发现页广告code
    private String nativeAdDialogBottom;	//	String	对话框底部广告code
    private String nativeAdGameExitDialog;	//	String	游戏退出对话框广告code
    private String nativeAdSearchPage;	//	String	搜索页广告code
    private String bannerAdGameRunning;	//	String	游戏运行中广告code
    /**
     * Declared here but written to the parcel last, after adPop, so its place in the parcel
     * differs from its place in this field list.
     */
    private String topOnAppKey;
    private String fullScreenVideoInsertion;
    private String fullScreenVideoInsertionHor;
    /**
     * May stay null; writeParcelable and readParcelable carry a null through as null, so code
     * using getAdPop must handle that case.
     */
    private AdPop adPop;

    /**
     * None of the accessors below validates or copies its value, so a setter stores exactly what
     * it is given, including null.
     */
    public String getTopOnAppKey() {
        return topOnAppKey;
    }

    public void setTopOnAppKey(String topOnAppKey) {
        this.topOnAppKey = topOnAppKey;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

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

    public void setFullScreenVideoInsertionHor(String fullScreenVideoInsertionHor) {
        this.fullScreenVideoInsertionHor = fullScreenVideoInsertionHor;
    }

    /**
     * Returns the held AdPop object itself, so changes made through it show in this AdId.
     */
    public AdPop getAdPop() {
        return adPop;
    }

    public void setAdPop(AdPop adPop) {
        this.adPop = adPop;
    }


    /**
     * Prints the fields from clicked through bannerAdGameRunning, one per line inside braces; a
     * fresh AdId gives clicked=false, adPlate=0 and null for every listed string. topOnAppKey, the
     * two full-screen fields and adPop do not appear in the text.
     */
    @Override
    public String toString() {
        return "\n{\n" +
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
                " bannerAdGameRunning=" + bannerAdGameRunning +
                "\n}";
    }

    /**
     * Android finds this public static field by name to rebuild an AdId from a parcel; it
     * delegates to the protected Parcel constructor, not to readFromParcel.
     */
    public static final Creator<AdId> CREATOR = new Creator<AdId>() {
        @Override
        public AdId createFromParcel(Parcel source) {
            return new AdId(source);
        }

        @Override
        public AdId[] newArray(int size) {
            // Returns an array of the given size whose slots are all null; the caller fills them.
            return new AdId[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, which holds because every field is a
        // primitive, a string or an AdPop of ints.
        return 0;
    }

    /**
     * The write order here is the parcel layout: one byte, one int, 23 strings, the AdPop, then
     * topOnAppKey. The constructor and readFromParcel read exactly this sequence, so adding,
     * removing or moving a field must be done in all three places or every later field lands in
     * the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encoded as 1 for true and 0 for false; both readers treat any nonzero byte as true.
        dest.writeByte(this.clicked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.adPlate);
        // Null strings survive the round trip, because readString gives back null for a string
        // written as null.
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
        // writeParcelable stores AdPop's class name before its nine ints, so the reader must
        // supply a class loader that can resolve it; a null adPop is written as a null marker.
        dest.writeParcelable(this.adPop, flags);
        dest.writeString(this.topOnAppKey);
    }

    /**
     * Refills this existing object from a parcel positioned at the start of an AdId; CREATOR does
     * not call it. It repeats the constructor's reads one for one, so any layout change must be
     * copied into both.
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
        // AdPop's own class loader is passed so the class name written at this point resolves to
        // the nested class.
        this.adPop = source.readParcelable(AdPop.class.getClassLoader());
        this.topOnAppKey = source.readString();
    }

    /**
     * Leaves clicked false, adPlate 0 and every reference field null until the setters are called.
     */
    public AdId() {
    }

    /**
     * Used by CREATOR; consumes the parcel in writeToParcel's order, for example adAppId, then
     * growthStaffId, after the byte and int, so a skipped or extra read shifts every later field
     * by one.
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
        this.adPop = in.readParcelable(AdPop.class.getClassLoader());
        this.topOnAppKey = in.readString();
    }

    /**
     * Popup rules attached to an AdId; the sample above gives each key's meaning, though here
     * every value is held as an int. Its only constructor takes a Parcel, and unlike AdId it has
     * no readFromParcel.
     */
    public static class AdPop implements Parcelable {
        //{"popType":"0","max":"满足滑动次数即可弹出","min":"大于0时最小滑动次数才生效","countdownSeconds":"倒计时时间","adt":"广告类型0 开屏 ; 插屏1；激励2","maxPop":"满足上限不再弹出","intervalSeconds":"满足间隔秒数弹出","id":"主键1",
        // "userType":"用户类型0 未弹过；1、3、8天弹过"}
        private int id;
        private int adt;
        private int countdownSeconds;
        private int intervalSeconds;
        private int maxPop;
        private int max;
        private int min;
        private int popType;
        private int userType;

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

        @Override
        public int describeContents() {
            // Zero since AdPop holds only ints.
            return 0;
        }

        /**
         * Writes the nine ints in declaration order, 4 bytes each, so an AdPop takes 9 × 4 = 36
         * bytes after the class name that the outer writeParcelable adds.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.adt);
            dest.writeInt(this.countdownSeconds);
            dest.writeInt(this.intervalSeconds);
            dest.writeInt(this.maxPop);
            dest.writeInt(this.max);
            dest.writeInt(this.min);
            dest.writeInt(this.popType);
            dest.writeInt(this.userType);
        }

        /**
         * Reads the nine ints back in the order writeToParcel wrote them; swapping two reads, say
         * max and min, would silently swap their values.
         */
        protected AdPop(Parcel in) {
            this.id = in.readInt();
            this.adt = in.readInt();
            this.countdownSeconds = in.readInt();
            this.intervalSeconds = in.readInt();
            this.maxPop = in.readInt();
            this.max = in.readInt();
            this.min = in.readInt();
            this.popType = in.readInt();
            this.userType = in.readInt();
        }

        /**
         * Reached when the outer AdId calls readParcelable, which hands the parcel to this
         * creator.
         */
        public static final Creator<AdPop> CREATOR = new Creator<AdPop>() {
            @Override
            public AdPop createFromParcel(Parcel source) {
                return new AdPop(source);
            }

            @Override
            public AdPop[] newArray(int size) {
                return new AdPop[size];
            }
        };
    }
}
