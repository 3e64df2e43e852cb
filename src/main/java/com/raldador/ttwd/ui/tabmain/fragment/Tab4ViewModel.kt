package com.raldador.ttwd.ui.tabmain.fragment

import android.app.Application
import com.raldador.ttwd.data.DemoRepository
import me.goldze.mvvmhabit.base.BaseViewModel

/** The view model of the 个人中心 tab, which shows its page alone. */
class Tab4ViewModel(application: Application, model: DemoRepository) :
    BaseViewModel<DemoRepository>(application, model)
