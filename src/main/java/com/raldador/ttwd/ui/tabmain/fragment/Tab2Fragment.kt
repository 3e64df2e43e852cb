/*
 * Shows two three-column grids, one for choosing a background and one for choosing a helper, and
 * keeps each choice across launches. Each grid starts from the index stored in the default MMKV
 * instance, or 0 if none is stored. A tap moves the adapter's selection, redraws the grid, writes
 * the index back to MMKV, and then posts ChangeBgBean or ChangeHelperBean on EventBus so
 * subscribers can refresh.
 */
package com.raldador.ttwd.ui.tabmain.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.raldador.ttwd.BR
import com.raldador.ttwd.EmptyViewModel
import com.raldador.ttwd.R
import com.raldador.ttwd.app.AppViewModelFactory
import com.raldador.ttwd.databinding.TtwdFragmentTab2Binding
import com.raldador.ttwd.entity.ChangeBgBean
import com.raldador.ttwd.entity.ChangeHelperBean
import com.raldador.ttwd.ui.adapter.BgAdapter
import com.raldador.ttwd.ui.adapter.HelperAdapter
import com.raldador.ttwd.utils.OnItemClickListener
import com.tencent.mmkv.MMKV
import me.goldze.mvvmhabit.base.BaseFragment
import org.greenrobot.eventbus.EventBus

class Tab2Fragment : BaseFragment<TtwdFragmentTab2Binding, EmptyViewModel>() {

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.ttwd_fragment_tab2
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * The screen has no logic of its own, so EmptyViewModel is created through the app's shared
     * factory.
     */
    override fun initViewModel(): EmptyViewModel {
        //使用自定义的ViewModelFactory来创建ViewModel
        val factory =
            AppViewModelFactory.getInstance(requireActivity().application)
        return ViewModelProviders.of(this, factory).get(EmptyViewModel::class.java)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        val bgAdapter = BgAdapter()
        binding.rvBg.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvBg.adapter = bgAdapter
        // Restores the saved background choice. With nothing stored under "ttwdBg", index 0 is
        // selected.
        bgAdapter.selectIndex = MMKV.defaultMMKV().decodeInt("ttwdBg",0)

        bgAdapter.onItemClickListener = (object : OnItemClickListener {
            override fun onClick(pos: Int) {
                bgAdapter.selectIndex = pos
                // The whole grid is rebound because both the previously selected cell and the new
                // one change their look.
                bgAdapter.notifyDataSetChanged()
                MMKV.defaultMMKV().encode("ttwdBg",pos)

                // The index is saved before the event is posted, so a subscriber that reads
                // "ttwdBg" on receipt sees the new value.
                EventBus.getDefault().post(ChangeBgBean())
            }


        })

        val helperAdapter = HelperAdapter()
        binding.rvHelper.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvHelper.adapter = helperAdapter
        // Runs the same restore, select, save and post cycle as the background grid, using the
        // "ttwdHelper" key.
        helperAdapter.selectIndex = MMKV.defaultMMKV().decodeInt("ttwdHelper",0)

        helperAdapter.onItemClickListener = (object : OnItemClickListener {
            override fun onClick(pos: Int) {
                helperAdapter.selectIndex = pos
                helperAdapter.notifyDataSetChanged()
                MMKV.defaultMMKV().encode("ttwdHelper",pos)
                EventBus.getDefault().post(ChangeHelperBean())


            }


        })

    }


}
