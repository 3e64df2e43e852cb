/*
 * Shows the 个人中心 layout, bound to a Tab4ViewModel that the app's factory makes.
 */
package com.raldador.ttwd.ui.tabmain.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.raldador.ttwd.BR
import com.raldador.ttwd.R
import com.raldador.ttwd.app.AppViewModelFactory
import com.raldador.ttwd.databinding.TtwdFragmentTab4Binding
import me.goldze.mvvmhabit.base.BaseFragment

/** 个人中心: the fourth tab. */
class Tab4Fragment : BaseFragment<TtwdFragmentTab4Binding, Tab4ViewModel>() {
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.ttwd_fragment_tab4
    }

    override fun initVariableId(): Int {
        // The layout's data-binding variable viewModel receives the view model.
        return BR.viewModel
    }

    override fun initViewModel(): Tab4ViewModel {
        // requireActivity throws if the fragment is not attached; the provider is scoped to this
        // fragment, so the same view model outlives a configuration change.
        val factory = AppViewModelFactory.getInstance(requireActivity().application)
        return ViewModelProviders.of(this, factory).get(Tab4ViewModel::class.java)
    }
}
