/*
 * A view model with no logic of its own; it only passes the application and repository to
 * BaseViewModel.
 */
package com.raldador.ttwd;

import android.app.Application;

import com.raldador.ttwd.data.DemoRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * @ des demo空页面
 */

public class EmptyViewModel extends BaseViewModel<DemoRepository> {
    public EmptyViewModel(Application application, DemoRepository repository) {
        super(application, repository);
    }
}
