/*
 * Shows a simulated red-envelope room: a vertical list of made-up new-user entries, seeded with
 * thirty at startup and then grown by one entry at random intervals by a coroutine in the
 * activity's own MainScope. Avatars come from an asset text file that must be read before any
 * entry is built, because every entry picks one of those paths at random. Tapping an unopened
 * envelope opens a dialog. Its open button starts a rewarded ad, and closing that ad posts a
 * task-completion request whose first prize marks the entry opened and launches a result screen.
 * The isPause flag, set in onResume and onPause, holds the loop back while the screen is not in
 * front, and onDestroy cancels the scope.
 */
package com.raldador.youzi.activity

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldador.commercialization.adn.FuseAdManager
import com.raldador.youzi.R
import com.raldador.youzi.bean.NewUserHonBao
import com.raldador.youzi.bean.TaskInfo
import com.raldador.youzi.databinding.ActivityHongbaoRoomBinding
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.RandomUtil
import com.raldador.youzi.util.Util
import com.raldador.youzi.view.GLLayout_Baase
import com.raldador.youzi.widget.MyAlertDialog
import com.raldador.youzi.widget.RoundImageView
import com.raldador.youzi.widget.ZoomButton

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Delegates CoroutineScope to MainScope, so each launch here runs on the main thread and one
 * cancel() stops all of them.
 */
class HongBaoRoomActivity : BaseActivityForBind(),CoroutineScope by MainScope() {

    /**
     * Assigned in getContentRoot; every other method reads views through it, so it must be
     * inflated before initView runs.
     */
    lateinit var bind: ActivityHongbaoRoomBinding

    /**
     * Reads listNewUserHongBao directly rather than keeping a copy, so every change to that list
     * needs a notify call on this adapter.
     */
    lateinit var mAdapter: HongBaoAdapter
    /**
     * Filled once from the asset file; each entry, seeded or looped, indexes into it with
     * Random.nextInt(size).
     */
    var allLocalHeadImg = mutableListOf<String>()
    /**
     * Backing data for the adapter. The shown code only appends entries or replaces them in place,
     * never removes them, so an adapter position keeps pointing at the same entry.
     */
    var listNewUserHongBao = mutableListOf<NewUserHonBao>()
    var isPause = false
    /**
     * Epoch millis of the last accepted open tap; starting at 0 lets the first tap pass the 5000
     * ms check.
     */
    private var lastAdTime: Long = 0
    /**
     * Rebuilt on every showHongBaoDialog call, and the reward-ad callbacks dismiss whichever
     * dialog was built last.
     */
    lateinit var hongBaoDialog: MyAlertDialog

    override fun getContentRoot(): View {
        bind = ActivityHongbaoRoomBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initViewBefore() {
        // Avatars are loaded first because the seeding loop below indexes into allLocalHeadImg.
        initUserHeadImgList(this)

        // Seeds thirty closed entries that all carry the same current timestamp, give or take the
        // loop's run time.
        for (i in 0 until 30){
            val newUserHonBao = NewUserHonBao()
            newUserHonBao.createTime = System.currentTimeMillis()
            newUserHonBao.userName = "新人" + RandomUtil.genRandString(4) + RandomUtil.genRandNumber(2)
            // Needs at least one head image. Random.nextInt throws when its bound is not
            // positive, so an empty list gives a bound of 0 and throws.
            newUserHonBao.userHeadImg = allLocalHeadImg[Random.nextInt(allLocalHeadImg.size)]
            newUserHonBao.isHongBaoOpen = false

            listNewUserHongBao.add(newUserHonBao)
        }
    }

    override fun initView() {
        // Vertical and not reversed, so the entry appended last, the newest, sits at the bottom.
        bind.recycleViewHongBao.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        bind.btBack.setOnClickListener {
            finish()
        }

        mAdapter = HongBaoAdapter(this)
        bind.recycleViewHongBao.adapter = mAdapter
        // Jumps to the last index, 29 right after seeding, so the newest entries are in view when
        // the screen opens.
        bind.recycleViewHongBao.scrollToPosition(mAdapter.itemCount -1)

        // Started only after the adapter is attached, because the loop calls notifyDataSetChanged
        // on mAdapter and scrolls the RecyclerView.
        startLoopTask()

        // Native ad for the room's bottom container; sceneId and posId are private fields of this
        // listener, set when the object is created, and every report call uses them.
        FuseAdManager.getInstance().showNativeADHonBaoDialogBottom(this, bind.adContainerHonBaoRoom,object : FuseAdManager.AdListener{
            override fun onAdShow() {
                //广告展示
                Util.adEventReport(this@HongBaoRoomActivity, "f", "o", -1, sceneId, posId)
            }

            override fun onAdShow(adInfo: String?) {
                //广告展示
                super.onAdShow(adInfo)
                Util.adInfoReport(this@HongBaoRoomActivity, "f", "o", -1, adInfo, sceneId, posId)
            }

            override fun onAdClose() {
                // post defers the clearing to the container's message queue, so removal happens on
                // the UI thread after the callback returns.
                bind.adContainerHonBaoRoom.post {
                    bind.adContainerHonBaoRoom.removeAllViews()
                }
            }

            override fun onAdClick() {
                //广告点击
                Util.adEventReport(this@HongBaoRoomActivity, "f", "d", -1, sceneId, posId)
            }

            override fun onError(adErrorInfo: String?, code: String?, msg: String?) {
                //广告错误
                super.onError(adErrorInfo, code, msg)
                Util.adErrorReport(this@HongBaoRoomActivity, "f", "e", -1,adErrorInfo, sceneId, posId)
            }

            override fun onError(code: String, msg: String) {
                //广告错误
                Util.adEventReport(this@HongBaoRoomActivity, "f", "e", -1, sceneId, posId)
            }

            override fun onAdSkip() {
            }

            override fun onLoadSuccess(view: View) {
                // A loaded ad view may still belong to another parent, and ViewGroup.addView
                // throws when the child already has one, so it is detached first.
                if(view.parent !=null){
                    (view.parent as ViewGroup).removeView(view)
                }
                bind.adContainerHonBaoRoom.removeAllViews()
                bind.adContainerHonBaoRoom.addView(view)
                bind.adContainerHonBaoRoom.bringToFront()
            }

            private var sceneId: String = FuseAdManager.NewGiftListFlow
            // Empty string when adId is null; otherwise nativeAdDialogBottom, which may itself be
            // null.
            private var posId: String? = if (FuseAdManager.adId == null) "" else FuseAdManager.adId?.nativeAdDialogBottom
        } )
    }

    override fun onResume() {
        super.onResume()
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the delegated MainScope ends the endless loop in startLoopTask, which would
        // otherwise keep touching bind and mAdapter.
        cancel()
    }

    /**
     * Waits while paused, then one second, then repeats forever: append one entry, wait 10 to 24
     * seconds (nextInt excludes the upper bound), wait again while paused, then one more second.
     * For example, nextInt returning 12 gives delay(12000), so an unpaused screen gains an entry
     * about 13 seconds after the previous one.
     */
    private fun startLoopTask(){
        launch(Dispatchers.Main) {
            while (isPause){
                delay(Random.nextInt(10,25)*1000L)
            }
            delay(1000)
            while (true) {
                val newUserHonBao = NewUserHonBao()
                newUserHonBao.createTime = System.currentTimeMillis()
                newUserHonBao.userName =
                    "新人" + RandomUtil.genRandString(4) + RandomUtil.genRandNumber(2)
                newUserHonBao.userHeadImg = allLocalHeadImg[Random.nextInt(allLocalHeadImg.size)]
                newUserHonBao.isHongBaoOpen = false

                listNewUserHongBao.add(newUserHonBao)

                // Checked before the adapter is notified. The list grows either way, but it
                // auto-scrolls only when the user was already at the bottom, so someone reading
                // older entries is not pulled away.
                if (Util.isSlideToBottom(bind.recycleViewHongBao)) {
                    mAdapter.notifyDataSetChanged()
                    bind.recycleViewHongBao.smoothScrollToPosition(mAdapter.itemCount -1)
                }else{
                    mAdapter.notifyDataSetChanged()
                }

                delay(Random.nextInt(10,25)*1000L)
                while (isPause){
                    delay(Random.nextInt(10,25)*1000L)
                }
                delay(1000)
            }
        }
    }

    /**
     * Inner class so it can read the activity's list and call showHongBaoDialog directly.
     */
    inner class HongBaoAdapter(var context: Context) : RecyclerView.Adapter<HongBaoAdapter.MyViewHolder>() {

        override fun getItemCount(): Int {
            return listNewUserHongBao.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_hongbao_room, parent, false)
            return MyViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            // Shows only the time of day of createTime, formatted as HH:mm:ss.
            holder.time.text = Util.getDateFromTimeMillis(listNewUserHongBao[position].createTime, "HH:mm:ss")

            Util.glideLoadImage(context,listNewUserHongBao[position].userHeadImg,holder.userHeadImg)

            holder.userName.text = listNewUserHongBao[position].userName

            // The listener is replaced on every bind and captures that bind's position, which then
            // indexes the list when tapped.
            holder.hongBaoBg.setOnClickListener {
                if(listNewUserHongBao[position].isHongBaoOpen){
                    Util.toast("已经领取过该红包")
                }else{
                    showHongBaoDialog(position)
                    GLLayout_Baase.operationReport(this@HongBaoRoomActivity, "expo", "1901000095000000", null)
                }
            }

            // Both branches set all three views because holders are recycled; leaving one unset
            // would carry over the state of whatever row the holder showed before.
            if(listNewUserHongBao[position].isHongBaoOpen){
                holder.tipDone.visibility = View.VISIBLE
                holder.hongBaoOpen.visibility = View.VISIBLE
                holder.hongBaoClose.visibility = View.INVISIBLE
            }else{
                holder.tipDone.visibility = View.INVISIBLE
                holder.hongBaoOpen.visibility = View.INVISIBLE
                holder.hongBaoClose.visibility = View.VISIBLE
            }
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var userHeadImg: ImageView
            var hongBaoBg: ImageView
            var hongBaoClose: ImageView
            var hongBaoOpen: ImageView
            var tipDone: TextView
            var userName: TextView
            var time: TextView

            /**
             * Looks up each child view once per holder instead of on every bind.
             */
            init {
                userHeadImg = itemView.findViewById(R.id.userHeadImg)
                hongBaoBg = itemView.findViewById(R.id.hongBao_bg)
                hongBaoClose = itemView.findViewById(R.id.hongBaoClose)
                hongBaoOpen = itemView.findViewById(R.id.hongBaoOpen)
                tipDone = itemView.findViewById(R.id.tipDone)
                userName = itemView.findViewById(R.id.userName)
                time = itemView.findViewById(R.id.time)
            }
        }
    }

    /**
     * Posts task completion with fixed arguments. Only a non-null TaskInfo with at least one offer
     * prize changes anything: the first prize's parameter is toasted, the entry is marked opened,
     * the list is refreshed and the result screen gets the value as an Int extra.
     */
    private fun openHongBao(position: Int) {
        HttpMethods.getInstance(4).postTaskCompleteNew(18, -1, 0L, -1,
            ProgressSubscriber(this, object : SubscriberOnNextListener<TaskInfo?> {
                override fun onNext(taskInfo: TaskInfo?) {
                    if (taskInfo != null) {
                        if (taskInfo.offerPrizes.isNotEmpty()) {
                            val parameter = taskInfo.offerPrizes[0].parameter
                            Util.toast("获得红包币：$parameter")

                            val newUserHonBao = listNewUserHongBao[position]
                            newUserHonBao.isHongBaoOpen = true
                            listNewUserHongBao[position] = newUserHonBao
                            mAdapter.notifyDataSetChanged()

                            val intent = Intent(this@HongBaoRoomActivity, HongBaoResultActivity::class.java)
                            // The !! throws when the first prize's parameter is null.
                            intent.putExtra("hongBaoResultNum", parameter!!.toInt())
                            startActivity(intent)
                        }
                    }
                }

                // Failures are swallowed, so the entry stays closed and can be tapped again.
                override fun onError(e: Throwable) {
                }
            }, true, true))
    }

    /**
     * sceneId and posId are captured by the listener, so every report from one ad uses the same
     * pair.
     */
    private fun showRewardAD(position: Int) {
        val sceneId = FuseAdManager.NewGiftRewardAd
        val posId = if (FuseAdManager.adId!=null) FuseAdManager.adId?.rewardAd else ""
        FuseAdManager.getInstance().showRewardAD(this, object : FuseAdManager.AdListener{

            override fun onAdShow() {
                Util.adEventReport(this@HongBaoRoomActivity, "v", "o", -5, sceneId, posId)
                // Both onAdShow variants dismiss the dialog, since either one may be the callback
                // that fires.
                hongBaoDialog.dismiss()
            }

            override fun onAdShow(adInfo: String?) {
                super.onAdShow(adInfo)
                Util.adInfoReport(this@HongBaoRoomActivity, "v", "o", -5, adInfo, sceneId, posId)
                hongBaoDialog.dismiss()
            }

            override fun onAdClose() {
                Util.adEventReport(this@HongBaoRoomActivity, "v", "f", -5, sceneId, posId)
                // The envelope is opened only from onAdClose; skip and error callbacks just report
                // and leave the entry closed.
                openHongBao(position)
            }

            override fun onAdSkip() {
                Util.adEventReport(this@HongBaoRoomActivity, "v", "c", -5, sceneId, posId)
            }

            override fun onAdClick() {
                Util.adEventReport(this@HongBaoRoomActivity, "v", "d", -5, sceneId, posId)
            }

            override fun onLoadSuccess(view: View?) {
            }

            override fun onError(code: String?, msg: String?) {
                Util.adEventReport(this@HongBaoRoomActivity, "v", "e", -5, sceneId, posId)
            }

            override fun onError(adErrorInfo: String?, code: String?, msg: String?) {
                super.onError(adErrorInfo, code, msg)
                Util.adErrorReport(this@HongBaoRoomActivity, "v", "e", -5, adErrorInfo, sceneId, posId)
            }
        })
        // Runs once per call, right after the request to FuseAdManager returns.
        Util.adEventReport(this, "v", "r", -5, sceneId, posId)
    }

    /**
     * Builds and shows the open dialog for one entry, wires its close and open buttons, and then
     * requests a native ad into the dialog's own container.
     */
    fun showHongBaoDialog(position: Int) {

        val newUserHonBao = listNewUserHongBao[position]

        val view = LayoutInflater.from(this).inflate(R.layout.dialog_hong_bao, null)
        // Not cancelable, so the dialog closes only through closeBtn or a reward-ad show callback.
        hongBaoDialog = MyAlertDialog.Builder(this)
            .setCancelable(false)
            .setCustomView(view)
            .build()

        val adContainerHonBaoDialog: FrameLayout = view.findViewById(R.id.adContainerHonBaoDialog)

        val userHeadImgView = view.findViewById<RoundImageView>(R.id.userHeadImg)
        Util.glideLoadImage(this,newUserHonBao.userHeadImg,userHeadImgView)
        val fromUserView = view.findViewById<TextView>(R.id.fromUser)
        // Uses the same name and avatar as the tapped row, so the dialog matches the list entry.
        fromUserView.text = "来自" + newUserHonBao.userName + "的红包"

        val btn_cancel: ImageView = view.findViewById(R.id.closeBtn)
        btn_cancel.setOnClickListener {
            hongBaoDialog.dismiss()
        }

        val btn_ok: ZoomButton = view.findViewById(R.id.openBt)
        btn_ok.setOnClickListener {

            // Throttles opens across all dialogs, because lastAdTime lives on the activity. A tap
            // 3000 ms after the last accepted one only shows the toast, while a tap 6000 ms after
            // it resets the stamp and requests the ad.
            if (System.currentTimeMillis() - lastAdTime > 5000) {
                lastAdTime = System.currentTimeMillis()

                GLLayout_Baase.operationReport(this, "expo", "1901000094000000", null)

                showRewardAD(position)
            } else {
                Util.toast("正在开红包，别着急哦~")
            }
        }

        // The dialog is shown before the native ad is requested, so its container is already on
        // screen.
        hongBaoDialog.show()

        FuseAdManager.getInstance().showNativeADHonBaoDialogBottom(
            this,
            adContainerHonBaoDialog, object : FuseAdManager.AdListener{
                override fun onAdShow() {
                    //广告展示
                    Util.adEventReport(this@HongBaoRoomActivity, "f", "o", -1, sceneId, posId)
                }

                override fun onAdShow(adInfo: String?) {
                    //广告展示
                    super.onAdShow(adInfo)
                    Util.adInfoReport(this@HongBaoRoomActivity, "f", "o", -1, adInfo, sceneId, posId)
                }

                override fun onAdClose() {
                    // Cleared directly here, unlike the room listener, which posts the removal.
                    adContainerHonBaoDialog.removeAllViews()
                }

                override fun onAdClick() {
                    //广告点击
                    Util.adEventReport(this@HongBaoRoomActivity, "f", "d", -1, sceneId, posId)
                }

                override fun onAdSkip() {
                }

                override fun onLoadSuccess(view: View) {
                    if(view.parent !=null){
                        (view.parent as ViewGroup).removeView(view)
                    }
                    adContainerHonBaoDialog.removeAllViews()
                    adContainerHonBaoDialog.addView(view)
                    adContainerHonBaoDialog.bringToFront()
                }

                override fun onError(code: String, msg: String) {
                    //广告错误
                    Util.adEventReport(this@HongBaoRoomActivity, "f", "e", -1, sceneId, posId)
                }

                override fun onError(adErrorInfo: String?, code: String?, msg: String?) {
                    //广告错误
                    super.onError(adErrorInfo, code, msg)
                    Util.adErrorReport(this@HongBaoRoomActivity, "f", "e", -1,adErrorInfo, sceneId, posId)
                }
                // Same position-id rule as the room ad, but a different scene id, so reports from
                // the two slots stay apart.
                private var sceneId: String = FuseAdManager.NewGiftBottomFlow
                private var posId: String? = if (FuseAdManager.adId == null) "" else FuseAdManager.adId?.nativeAdDialogBottom
            })
    }

    /**
     * Reads one avatar path per line from the asset. On IOException the trace is printed and the
     * list keeps whatever lines were read, which is none if the file cannot be opened.
     */
    private fun initUserHeadImgList(context: Context){
        try {
            val assetManager: AssetManager = context.assets
            val br = BufferedReader(InputStreamReader(assetManager.open("user_head_imgs.txt")))
            var userHeadImgStr: String?
            while (br.readLine().also { userHeadImgStr = it } != null) {
                allLocalHeadImg.add(userHeadImgStr!!)
            }
            br.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

}
