/*
 * Shows the result screen for a red envelope. initViewBefore reads the amount from the launching
 * intent, loads avatar URLs from an asset file and builds a list of random participant entries.
 * initView then fills the header, a RecyclerView of those entries, a flipper of random "luckiest
 * today" lines and a native ad at the bottom. The adapter reads hongBaoNum and listNewUserHongBao
 * directly, so both must be filled before it binds. The current user's name and avatar come from a
 * UserInfo stored in MMKV, with a device-id prefix as the fallback name.
 */
package com.raldador.youzi.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldador.commercialization.adn.FuseAdManager
import com.raldador.youzi.MyApplication
import com.raldador.youzi.R
import com.raldador.youzi.bean.NewUserHonBao
import com.raldador.youzi.bean.UserInfo
import com.raldador.youzi.databinding.ActivityHongbaoResultBinding
import com.raldador.youzi.util.RandomUtil
import com.raldador.youzi.util.Util
import com.tencent.mmkv.MMKV
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.random.Random

/**
 * 红包开奖结果页面
 */
class HongBaoResultActivity : BaseActivityForBind() {
    lateinit var bind: ActivityHongbaoResultBinding
    /**
     * The amount from the "hongBaoResultNum" extra, default 0. It is shown in the header and sets
     * the range of each row's random amount.
     */
    private var hongBaoNum = 0
    /**
     * Holds one entry per line of user_head_imgs.txt. It stays empty if the asset cannot be read.
     */
    private val allLocalHeadImg: MutableList<String> = ArrayList()

    /**
     * The adapter indexes this list live, so changes made after the adapter is set need a notify
     * call to appear.
     */
    var listNewUserHongBao: MutableList<NewUserHonBao> = mutableListOf()

    override fun getContentRoot(): View {
        bind = ActivityHongbaoResultBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initViewBefore() {
        hongBaoNum = intent.getIntExtra("hongBaoResultNum", 0)
        initUserHeadImgList(this)

        // nextInt(5, 8) yields 5 to 7, and the inclusive range 0..size adds one more. For example,
        // size 7 creates 8 entries, so the list gets 6 to 8 rows.
        val size = Random.nextInt(5, 8)
        for (i in 0..size) {
            listNewUserHongBao.add(NewUserHonBao().apply {
                createTime = System.currentTimeMillis()
                userName = "柚友" + RandomUtil.genRandString(4) + RandomUtil.genRandNumber(2)
                // This needs a non-empty allLocalHeadImg, because Random.nextInt(0) throws
                // IllegalArgumentException.
                userHeadImg = allLocalHeadImg[Random.nextInt(allLocalHeadImg.size)]
                hongBaoOpen = false
            })
        }
    }

    override fun initView() {
        //底部广告位置
        FuseAdManager.getInstance()
            .showNativeADHonBaoDialogBottom(this, bind.adContainerHonBaoResult,
                object : FuseAdManager.AdListener {
                    // Every report call below passes these two values. posId becomes an empty
                    // string when adId or its nativeAdDialogBottom is null.
                    var sceneId = FuseAdManager.NewGiftMidRewardFlow
                    var posId = FuseAdManager.adId?.nativeAdDialogBottom?:""
                    override fun onLoadSuccess(view: View) {
                        // A View can have only one parent, and addView throws if the view is still
                        // attached elsewhere, so it is detached first.
                        if (view.parent != null) {
                            (view.parent as ViewGroup).removeView(view)
                        }

                        // Clearing the container first keeps only one ad view in it if the load
                        // succeeds more than once.
                        bind.adContainerHonBaoResult.removeAllViews()
                        bind.adContainerHonBaoResult.addView(view)
                        bind.adContainerHonBaoResult.bringToFront()
                    }

                    override fun onAdSkip() {

                    }

                    override fun onAdClose() {
                        bind.adContainerHonBaoResult.removeAllViews()

                    }

                    override fun onAdShow() {
                        // The show, click and error callbacks send the same report and differ only
                        // in the second code string.
                        Util.adEventReport(this@HongBaoResultActivity,"f","o",-1,sceneId,posId)
                    }

                    override fun onAdClick() {
                        Util.adEventReport(this@HongBaoResultActivity,"f","d",-1,sceneId,posId)
                    }

                    override fun onError(code: String, msg: String) {
                        Util.adEventReport(this@HongBaoResultActivity,"f","e",-1,sceneId,posId)
                    }

                    // The overloads that carry ad details call super first, then send the extra
                    // string through adInfoReport or adErrorReport.
                    override fun onAdShow(adInfo: String) {
                        super.onAdShow(adInfo)
                        Util.adInfoReport(this@HongBaoResultActivity,"f","o",-1,adInfo,sceneId,posId)
                    }

                    override fun onError(adErrorInfo: String, code: String, msg: String) {
                        super.onError(adErrorInfo, code, msg)
                        Util.adErrorReport(this@HongBaoResultActivity,"f","e",-1,adErrorInfo,sceneId,posId)
                    }
                })

        refreshUser()
        bind.btBack.setOnClickListener {
            finish()
        }

        // This shows the raw amount with no formatting.
        bind.hongbaoResult.text = hongBaoNum.toString()


        bind.btToHongBaoRoom.setOnClickListener { finish() }
        bind.btToWelfare.setOnClickListener {
            val intent = Intent(this, ShoppingActivity::class.java)
            startActivity(intent)
        }

        bind.resultList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        bind.resultList.adapter = HongBaoAdapter(this)

        //今日手气最佳
        showTodayLuckyUserFlipper()
    }


    private fun showTodayLuckyUserFlipper() {
        bind.todayLuckyUserFlipper.removeAllViews()
        // The inclusive range 0..30 adds 31 views. The removeAllViews above keeps a repeated call
        // from stacking duplicates.
        for (k in 0..30) {
            val view: View = View.inflate(this, R.layout.flipper_today_lucky_user, null)
            val todayLuckyUser = view.findViewById<TextView>(R.id.todayLuckyUser)
            val luckyUserNumber = view.findViewById<TextView>(R.id.luckyUserNumber)
            todayLuckyUser.text =
                "今日手气最佳  " + "柚友" + RandomUtil.genRandString(4) + RandomUtil.genRandNumber(2)
            // The upper bound is exclusive, so the values run from 2000 to 3999.
            luckyUserNumber.text = Random.nextInt(2000,4000).toString()
            bind.todayLuckyUserFlipper.addView(view)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun refreshUser() {
        // decodeParcelable gives null when no UserInfo is stored, and the elvis branch then shows
        // the fallback name.
        MMKV.defaultMMKV().decodeParcelable("userInfo", UserInfo::class.java)?.run {
            bind.userName.text = nickName
            Util.glideLoadImage(this@HongBaoResultActivity, head, bind.userHeadImg)
        }?:run {
            // This requires the device id to have at least 6 characters, or substring throws.
            bind.userName.text = MyApplication.getDID().substring(0, 6)
        }
    }


    private fun initUserHeadImgList(context: Context) {
        try {
            val am: AssetManager = context.assets
            val isr = InputStreamReader(am.open("user_head_imgs.txt"))
            val br = BufferedReader(isr)
            var line: String? = null
            // The also block assigns each line before the null check, so the loop ends at end of
            // stream and every non-null line is added.
            while (br.readLine().also { line = it } != null) {
                allLocalHeadImg.add(line!!)
            }
            br.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    inner class HongBaoAdapter(var context: Context) :
        RecyclerView.Adapter<HongBaoAdapter.MyViewHolder>() {
        override fun getItemCount(): Int {
            return listNewUserHongBao.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_hongbao_result, parent, false)
            return MyViewHolder(view)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // createTime is formatted with the given date pattern. All rows were created in one
            // loop, so their times are nearly equal.
            holder.time.text = Util.getDateFromTimeMillis(
                listNewUserHongBao[position].createTime,
                "yyyy年MM月dd日  HH:mm:ss"
            )
            Util.glideLoadImage(
                context,
                listNewUserHongBao[position].userHeadImg,
                holder.userHeadImg
            )
            holder.userName.text = listNewUserHongBao[position].userName
            // This is drawn anew on every bind, so a row's amount changes when it is rebound while
            // scrolling. The range is 50 to 49 + hongBaoNum, for example 50 to 79 when hongBaoNum
            // is 30. hongBaoNum must be positive, or nextInt throws.
            holder.hongbaoResult.text = Random.nextInt(50,50 + hongBaoNum).toString()

        }

        /**
         * The views are looked up once when the holder is created, so binding does not repeat
         * findViewById.
         */
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var hongbaoResult: TextView
            var userHeadImg: ImageView
            var userName: TextView
            var time: TextView

            init {
                hongbaoResult = itemView.findViewById(R.id.hongbaoResult)
                userHeadImg = itemView.findViewById(R.id.userHeadImg)
                userName = itemView.findViewById(R.id.userName)
                time = itemView.findViewById(R.id.time)
            }
        }
    }
}
