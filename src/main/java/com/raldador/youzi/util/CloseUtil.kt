/*
 * Runs the close-relationship flows against the server and reports successes to an
 * UpdateCLoseListener. Build and agree first fetch a ClosePreOffer through getPreOfferClose, then
 * show a bottom dialog whose confirm button calls updateCloseRelationship. Relieve confirms with a
 * local dialog only, and cancel and refuse send the update at once. Each update carries a
 * closeState code, which UpdateCloseRelationshipListener maps back to the matching listener
 * callback. Responses come through ProgressSubscriber into inner SubscriberOnNextListener classes,
 * which call back into this instance's private dialog and update methods.
 */
package com.raldador.youzi.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldador.youzi.R
import com.raldador.youzi.bean.BaseTransferVo
import com.raldador.youzi.bean.ChetRoomsInfo
import com.raldador.youzi.bean.ClosePreOffer
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.widget.MyAlertDialog

/**
 * One listener serves every request started from this instance; the inner response classes reach
 * it through the outer reference.
 */
class CloseUtil(val listener: UpdateCLoseListener) {
    companion object {
        /**
         * The closeState values that updateCloseRelationship sends and UpdateCloseRelationshipListener
         * maps back: build 1, agree 2, relieve 3, refuse 4, cancel 5.
         */
        const val TYPE_INVITED = 0
        const val TYPE_BUILD = 1
        const val TYPE_AGREE = 2
        const val TYPE_RELIEVE = 3
        const val TYPE_REFUSE = 4
        const val TYPE_CANCEL = 5
    }

    /**
     * Starts the build flow with the action "offer". Nothing is sent to updateClose until the user
     * picks a type in the dialog that BuildCloseListener opens on success.
     */
    fun buildCloseRelationship(
        context: Context,
        closeDid: String?,
        chatRootsBean: ChetRoomsInfo.ChatRootsBean? = null
    ) {
        HttpMethods.getInstance(4)
            .getPreOfferClose(
                closeDid, "offer",
                ProgressSubscriber(
                    context,
                    BuildCloseListener(context, this, closeDid, chatRootsBean),
                    false,
                    true
                )
            )
    }

    /**
     * Fills a bottom dialog from the pre-offer. Confirming sends the chosen type id with
     * TYPE_BUILD, then dismisses the dialog.
     */
    private fun showCloseDialog(
        context: Context,
        closePreOffer: ClosePreOffer,
        currency: Int?,
        closeDid: String?,
        chatRootsBean: ChetRoomsInfo.ChatRootsBean?
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_close_build, null)
        val alertDialog: MyAlertDialog = MyAlertDialog.Builder(context)
            .setCustomView(view)
            .setGravity(Gravity.BOTTOM)
            .build()

        val recycler = view.findViewById<RecyclerView>(R.id.closeRecycler)
        val closeCommitText = view.findViewById<TextView>(R.id.closeCommitText)
        val currencyValue = view.findViewById<TextView>(R.id.currencyValue)
        val cancelText = view.findViewById<TextView>(R.id.cancelText)
        val sureText = view.findViewById<TextView>(R.id.sureText)
        val adapter = CloseTypeAdapter(context)
        val idList = ArrayList<Any>()
        val textList = ArrayList<String>()
        // Entries with a null key or value are dropped from both lists together, so a row index
        // addresses both lists. For example, {1:A, null:B, 3:C} gives ids [1, 3] and labels [A,
        // C].
        closePreOffer.closeTypeEnum.entries.forEach {
            if (it.key != null && it.value != null) {
                idList.add(it.key)
                textList.add(it.value)
            }
        }
        adapter.closeTypeList = textList
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        closeCommitText.text = closePreOffer.text
        // A null currency shows an empty string rather than "null".
        currencyValue.text = currency?.toString().orEmpty()
        cancelText.setOnClickListener { alertDialog.dismiss() }
        sureText.setOnClickListener {
            // closeTypePosition stays -1 until a row is tapped, so confirming with no selection
            // takes the toast branch.
            if (adapter.closeTypePosition in 0..idList.size) {
                // Keys are stored as Any and converted through Number, so any numeric key type
                // works; a Double key 2.0 yields id 2.
                val id = (idList[adapter.closeTypePosition] as Number).toInt()
                updateCloseRelationship(context, closeDid, id, TYPE_BUILD, chatRootsBean)
                alertDialog.dismiss()
            } else {
                Util.toast("请先选择亲密关系类型")
            }
        }
        alertDialog.window?.setWindowAnimations(R.style.DialogBottomAnimation)
        alertDialog.show()
    }

    /**
     * No pre-offer is fetched here. Currency keeps showDialog's -1 default, so the currency row is
     * hidden.
     */
    fun relieveCloseRelationship(
        context: Context,
        closeDid: String?,
        closeType: Int,
        chatRootsBean: ChetRoomsInfo.ChatRootsBean? = null
    ) {
        showDialog(context, text = "确定要解除与该柚友的亲密关系吗？", callback = object : DialogCallback {
            override fun callback() {
                updateCloseRelationship(context, closeDid, closeType, TYPE_RELIEVE, chatRootsBean)
            }
        })
    }

    /**
     * Cancel and refuse both send the update immediately, with no confirmation dialog.
     */
    fun cancelCloseRelationship(
        context: Context,
        closeDid: String?,
        closeType: Int,
        chatRootsBean: ChetRoomsInfo.ChatRootsBean? = null
    ) {
        updateCloseRelationship(context, closeDid, closeType, TYPE_CANCEL, chatRootsBean)
    }

    /**
     * Unlike build's "offer", this pre-offer request uses an empty action. AgreeCloseListener then
     * asks for confirmation before sending TYPE_AGREE with the caller's closeType.
     */
    fun agreeCloseRelationship(
        context: Context,
        closeDid: String?,
        closeType: Int,
        chatRootsBean: ChetRoomsInfo.ChatRootsBean? = null
    ) {
        HttpMethods.getInstance(4)
            .getPreOfferClose(
                closeDid, "",
                ProgressSubscriber(
                    context,
                    AgreeCloseListener(context, this, closeDid, closeType, chatRootsBean),
                    false,
                    true
                )
            )
    }

    fun refuseCloseRelationship(
        context: Context,
        closeDid: String?,
        closeType: Int,
        chatRootsBean: ChetRoomsInfo.ChatRootsBean? = null
    ) {
        updateCloseRelationship(context, closeDid, closeType, TYPE_REFUSE, chatRootsBean)
    }

    /**
     * Every flow ends here. closeState is handed to the response listener so that one handler can
     * pick the right callback. A null chatRootsBean sends room id -1.
     */
    private fun updateCloseRelationship(
        context: Context,
        closeDid: String?,
        closeType: Int,
        closeState: Int,
        chatRootsBean: ChetRoomsInfo.ChatRootsBean?
    ) {
        HttpMethods.getInstance(4)
            .updateClose(
                closeDid, closeType, closeState, chatRootsBean?.id ?: -1,
                ProgressSubscriber(
                    context,
                    UpdateCloseRelationshipListener(context, closeState, this),
                    false,
                    true
                )
            )
    }

    /**
     * The callback runs before dismiss, and only from the positive button; cancel just dismisses.
     */
    private fun showDialog(
        context: Context,
        currency: Int? = -1,
        text: String,
        positive: String = "确定",
        callback: DialogCallback
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_close_low_currency, null)
        val alertDialog: MyAlertDialog = MyAlertDialog.Builder(context)
            .setCustomView(view)
            .setGravity(Gravity.BOTTOM)
            .build()
        val closeCommitText = view.findViewById<TextView>(R.id.closeCommitText)
        val currencyTitle = view.findViewById<TextView>(R.id.currencyTitle)
        val currencyValue = view.findViewById<TextView>(R.id.currencyValue)
        val cancelText = view.findViewById<TextView>(R.id.cancelText)
        val positiveText = view.findViewById<TextView>(R.id.positiveText)
        positiveText.text = positive
        closeCommitText.text = text
        // Null and negative currencies both hide the row, because null is treated as -1. Currency
        // 0 shows "0". The title stays INVISIBLE and keeps its space, while the value is GONE and
        // collapses.
        if ((currency ?: -1) < 0) {
            currencyTitle.visibility = View.INVISIBLE
            currencyValue.visibility = View.GONE
        } else {
            currencyValue.text = currency.toString()
            currencyTitle.visibility = View.VISIBLE
            currencyValue.visibility = View.VISIBLE
        }
        cancelText.setOnClickListener { alertDialog.dismiss() }
        positiveText.setOnClickListener {
            callback.callback()
            alertDialog.dismiss()
        }
        alertDialog.window?.setWindowAnimations(R.style.DialogBottomAnimation)
        alertDialog.show()
    }

    /**
     * Single-choice picker: closeTypePosition holds the selected row index, or -1 for none, and
     * showCloseDialog's confirm handler reads it.
     */
    inner class CloseTypeAdapter(val context: Context) :
        RecyclerView.Adapter<CloseTypeAdapter.MyViewHolder>() {
        var closeTypeList: ArrayList<String>? = null
        var closeTypePosition = -1
        override fun getItemCount(): Int {
            return closeTypeList?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_close_type, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val closeType = closeTypeList?.get(position)
            if (closeType == null) {
                return
            }
            holder.closeText.text = closeType
            if (closeTypePosition == position) {
                holder.closeText.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                holder.closeText.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPink2))
            } else {
                holder.closeText.setTextColor(ContextCompat.getColor(context, R.color.contentColor))
                holder.closeText.setBackgroundColor(ContextCompat.getColor(context, R.color.colorGrayDisable))
            }
            // Tapping a row records its index and rebinds all rows, so the previous selection
            // loses its highlight colors.
            holder.itemView.setOnClickListener {
                closeTypePosition = position
                notifyDataSetChanged()
            }
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val closeText: TextView = itemView.findViewById(R.id.closeText)
        }
    }

    /**
     * Every callback defaults to a no-op, so implementers override only the outcomes they handle.
     */
    interface UpdateCLoseListener {
        fun onBuildSuccess() {}

        fun onAgreeSuccess() {}

        fun onRelieveSuccess() {}

        fun onRefuseSuccess() {}

        fun onCancelSuccess() {}
    }

    inner class BuildCloseListener(
        private val context: Context,
        private val closeUtil: CloseUtil,
        private val closeDid: String?,
        private val chatRootsBean: ChetRoomsInfo.ChatRootsBean?
    ) : SubscriberOnNextListener<ClosePreOffer> {
        /**
         * A null result is ignored with no message. On failure the server's msg is toasted; on
         * success the type picker opens with the member's currency.
         */
        override fun onNext(result: ClosePreOffer?) {
            if (result == null) {
                return
            }
            if (result.success) {
                closeUtil.showCloseDialog(
                    context,
                    result,
                    result.currentMember?.currency,
                    closeDid,
                    chatRootsBean
                )
            } else {
                Util.toast(result.msg)
            }
        }
    }

    inner class AgreeCloseListener(
        private val context: Context,
        private val closeUtil: CloseUtil,
        private val closeDid: String?,
        private val closeType: Int,
        private val chatRootsBean: ChetRoomsInfo.ChatRootsBean?
    ) : SubscriberOnNextListener<ClosePreOffer> {
        /**
         * Same shape as the build handler, but success opens the generic confirmation dialog
         * showing the pre-offer text, with null text shown as empty.
         */
        override fun onNext(result: ClosePreOffer?) {
            if (result == null) {
                return
            }
            if (result.success) {
                closeUtil.showDialog(
                    context,
                    result.currentMember?.currency,
                    result.text.orEmpty(),
                    callback = object : DialogCallback {
                        override fun callback() {
                            closeUtil.updateCloseRelationship(
                                context,
                                closeDid,
                                closeType,
                                TYPE_AGREE,
                                chatRootsBean
                            )
                        }
                    }
                )
            } else {
                Util.toast(result.msg)
            }
        }
    }

    inner class UpdateCloseRelationshipListener(
        private val context: Context,
        private val closeState: Int,
        private val closeUtil: CloseUtil
    ) : SubscriberOnNextListener<BaseTransferVo> {
        /**
         * On success, exactly one callback fires, chosen by closeState; a state with no branch
         * here, such as TYPE_INVITED, fires none. The server msg is toasted after a success if it
         * is non-null, and always on failure.
         */
        override fun onNext(result: BaseTransferVo?) {
            if (result == null) {
                return
            }
            if (result.success) {
                when (closeState) {
                    TYPE_BUILD -> listener.onBuildSuccess()
                    TYPE_AGREE -> listener.onAgreeSuccess()
                    TYPE_RELIEVE -> listener.onRelieveSuccess()
                    TYPE_REFUSE -> listener.onRefuseSuccess()
                    TYPE_CANCEL -> listener.onCancelSuccess()
                }
                result.msg?.let { Util.toast(it) }
            } else {
                Util.toast(result.msg)
            }
        }
    }

    interface DialogCallback {
        fun callback()
    }
}
