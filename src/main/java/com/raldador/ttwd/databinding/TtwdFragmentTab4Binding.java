/*
 * Base type for a layout binding that exposes no named views, only the root and a Tab4ViewModel
 * reference. Its static factories inflate or bind the layout through ViewDataBinding, which builds
 * the concrete subclass. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.raldador.ttwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldador.ttwd.R;
import com.raldador.ttwd.ui.tabmain.fragment.Tab4ViewModel;

/**
 * 个人中心: the page title.
 */
public abstract class TtwdFragmentTab4Binding extends ViewDataBinding {
    /**
     * Null until setViewModel is called on the subclass; getViewModel returns it unchanged.
     */
    @Bindable
    protected Tab4ViewModel mViewModel;

    protected TtwdFragmentTab4Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable Tab4ViewModel viewModel);

    @Nullable
    public Tab4ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TtwdFragmentTab4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated root is added to root. Otherwise root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TtwdFragmentTab4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TtwdFragmentTab4Binding) ViewDataBinding.inflateInternal(inflater, R.layout.ttwd_fragment_tab4, root, attachToRoot, component);
    }

    @NonNull
    public static TtwdFragmentTab4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TtwdFragmentTab4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, layout params declared on the layout's root are not applied at
        // inflation.
        return (TtwdFragmentTab4Binding) ViewDataBinding.inflateInternal(inflater, R.layout.ttwd_fragment_tab4, null, false, component);
    }

    public static TtwdFragmentTab4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TtwdFragmentTab4Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout for the library's mapper to build the matching
        // subclass.
        return (TtwdFragmentTab4Binding) bind(component, view, R.layout.ttwd_fragment_tab4);
    }
}
