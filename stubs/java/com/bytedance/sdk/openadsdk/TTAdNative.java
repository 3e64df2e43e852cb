/* Stand-in for the Pangle/GroMore SDK (com.bytedance.sdk.openadsdk, not served): loads the placeholder ad of a slot, or reports an error for a slot without a code id. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import stubs.PlaceholderAd;

/**
 * This stub makes no network request: a load fails only on an empty code id and otherwise yields
 * one placeholder ad, unlike the Pangle SDK, whose loads can also fail for lack of fill or
 * network.
 */
public class TTAdNative {
    public interface FeedAdListener {
        void onError(int code, String message);
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    static final int NO_CODE_ID = 40006;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        PlaceholderAd.later(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(NO_CODE_ID, "code id is empty");
            } else {
                listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd(context, slot.codeId)));
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        PlaceholderAd.later(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(NO_CODE_ID, "code id is empty");
            } else {
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot.codeId));
            }
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        PlaceholderAd.later(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(NO_CODE_ID, "code id is empty");
            } else {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.codeId));
            }
        });
    }
}
