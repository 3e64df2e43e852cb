/*
 * Receives callbacks for a native ad shown at the bottom of a dialog. On load it moves the ad view
 * into the given FrameLayout, and on close it clears that container. Show, click and error events
 * go to Util reports with format "f", slot -1 and this class's scene and position ids. The
 * adDataInfo overloads call the AdListener default first, then report the extra data.
 */
package com.raldador.youzi.activity

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.raldador.commercialization.adn.FuseAdManager
import com.raldador.youzi.util.Util

class FeedAdContainerListener(
    private val adContainerHonBaoDialog: FrameLayout,
    private val activity: WelfareActivity
) : FuseAdManager.AdListener {
    val sceneId = FuseAdManager.TaskRewardedFlow
    /**
     * Falls back to an empty string when FuseAdManager.adId is null, so reports still get a
     * non-null position id.
     */
    val posId = FuseAdManager.adId?.nativeAdDialogBottom ?: ""

    override fun onLoadSuccess(adView: View) {
        // A View can have only one parent, and addView throws IllegalStateException for a view
        // already attached elsewhere, so the ad view is detached first.
        if (adView.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }
        adContainerHonBaoDialog.removeAllViews()
        adContainerHonBaoDialog.addView(adView)
        adContainerHonBaoDialog.bringToFront()
    }

    override fun onAdShow() {
        Util.adEventReport(activity, "f", "o", -1, sceneId, posId)
    }

    override fun onAdShow(adDataInfo: String?) {
        super.onAdShow(adDataInfo)
        Util.adInfoReport(activity, "f", "o", -1, adDataInfo, sceneId, posId)
    }

    override fun onAdClose() {
        adContainerHonBaoDialog.removeAllViews()
    }

    override fun onAdClick() {
        Util.adEventReport(activity, "f", "d", -1, sceneId, posId)
    }

    override fun onAdSkip() {}

    override fun onError(errorCode: String, errorMessage: String) {
        Util.adEventReport(activity, "f", "e", -1, sceneId, posId)
    }

    override fun onError(adDataInfo: String?, errorCode: String?, errorMessage: String?) {
        super.onError(adDataInfo, errorCode, errorMessage)
        Util.adErrorReport(activity, "f", "e", -1, adDataInfo, sceneId, posId)
    }
}
