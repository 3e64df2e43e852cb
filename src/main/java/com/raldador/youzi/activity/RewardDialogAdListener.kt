/*
 * Drives a rewarded-video play started from a dialog. Showing the ad dismisses that dialog.
 * Closing it posts task completion for the activity's current task and then resets that id to -1.
 * An error re-enables the play button. Every callback also sends a report through Util.
 */
package com.raldador.youzi.activity

import android.view.View

import com.raldador.commercialization.adn.FuseAdManager
import com.raldador.youzi.util.Util
import com.raldador.youzi.widget.MyAlertDialog
import com.raldador.youzi.widget.ZoomButton

/**
 * Reports each rewarded-video event with format "v" and slot -3, tagged with the scene and
 * position ids given at construction.
 */
class RewardDialogAdListener(
    private val dialog: MyAlertDialog,
    private val activity: WelfareActivity,
    private val sceneId: String,
    private val posId: String,
    private val playAd: ZoomButton
) : FuseAdManager.AdListener {
    override fun onLoadSuccess(adView: View) {
    }
    override fun onAdShow() {
        dialog.dismiss()
        Util.adEventReport(activity, "v", "o", -3, sceneId, posId)
    }

    override fun onAdShow(adDataInfo: String?) {
        super.onAdShow(adDataInfo)
        dialog.dismiss()
        Util.adInfoReport(activity, "v", "o", -3, adDataInfo, sceneId, posId)
    }

    override fun onAdClose() {
        // The current id is read before it is cleared; swapping these steps would post -1 instead
        // of the real task id.
        activity.taskUtil
            .postTaskComplete(16, -1, 0, activity.currentTaskId)
        activity.currentTaskId = -1
        Util.adEventReport(activity, "v", "f", -3, sceneId, posId)
    }

    override fun onAdSkip() {
        Util.adEventReport(activity, "v", "c", -3, sceneId, posId)
    }

    override fun onAdClick() {
        Util.adEventReport(activity, "v", "d", -3, sceneId, posId)
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        // This is the only place playAd is touched; show and close paths leave its enabled state
        // as the caller set it.
        playAd.isEnabled = true
        Util.adEventReport(activity, "v", "e", -3, sceneId, posId)
    }
    override fun onError(adDataInfo: String?, errorCode: String?, errorMessage: String?) {
        super.onError(adDataInfo, errorCode, errorMessage)
        Util.adErrorReport(activity, "v", "e", -3, adDataInfo, sceneId, posId)
    }
}
