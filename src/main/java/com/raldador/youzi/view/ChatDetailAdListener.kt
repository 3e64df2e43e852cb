/*
 * Places ads into one chat detail list row and reports ad events for it. A loaded view is moved
 * into the row's ad container, while close, skip and error callbacks empty that container. Show,
 * click and error events are reported through Util, tagged with the scene and position ids set at
 * construction.
 */
package com.raldador.youzi.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldador.commercialization.adn.FuseAdManager
import com.raldador.youzi.util.Util

class ChatDetailAdListener(private val holder: RecyclerView.ViewHolder, private val adapter: ChatDetailAdapter) : FuseAdManager.AdListener {
    var sceneId: String? = null
    var posId: String? = null

    init {
        sceneId = FuseAdManager.NativeAdChatRoom
        // Falls back to an empty string when FuseAdManager.adId is null.
        posId = FuseAdManager.adId.let { if (it == null) "" else it.nativeAdChatRoom }
    }

    override fun onLoadSuccess(view: View?) {
        // Any exception here, including a failed holder cast, is caught and ignored.
        try {
            // A null view clears the container so no earlier ad stays visible.
            if (view == null) {
                (holder as ChatDetailAdapter.AdViewHolder).patchAdContainer.removeAllViews()
                return
            }
            // The view is detached from any previous parent first, because Android's addView
            // rejects a view that already has one.
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
            (holder as ChatDetailAdapter.AdViewHolder).patchAdContainer.removeAllViews()
            holder.patchAdContainer.addView(view)
            holder.patchAdContainer.bringToFront()
        } catch (e: Exception) {
        }
    }

    override fun onAdShow() {
        Util.adEventReport(adapter.mContext, "f", "o", -1, sceneId, posId)
    }

    override fun onAdShow(adInfo: String?) {
        super.onAdShow(adInfo)
        Util.adInfoReport(adapter.mContext, "f", "o", -1, adInfo, sceneId, posId)
    }

    override fun onAdClose() {
        (holder as ChatDetailAdapter.AdViewHolder).patchAdContainer.removeAllViews()
    }

    override fun onAdSkip() {
        (holder as ChatDetailAdapter.AdViewHolder).patchAdContainer.removeAllViews()
    }

    override fun onAdClick() {
        Util.adEventReport(adapter.mContext, "f", "d", -1, sceneId, posId)
    }

    override fun onError(code: String?, msg: String?) {
        (holder as ChatDetailAdapter.AdViewHolder).patchAdContainer.removeAllViews()
        Util.adEventReport(adapter.mContext, "f", "e", -1, sceneId, posId)
    }

    /**
     * This overload also sends the error detail string, through adErrorReport.
     */
    override fun onError(adErrorInfo: String?, code: String?, msg: String?) {
        super.onError(adErrorInfo, code, msg)
        (holder as ChatDetailAdapter.AdViewHolder).patchAdContainer.removeAllViews()
        Util.adErrorReport(adapter.mContext, "f", "e", -1, adErrorInfo, sceneId, posId)
    }
}
