/*
 * Holds the two grids of the widget tab and its view model slot, and gives the static inflate and
 * bind methods for ttwd_fragment_tab2. The non-deprecated forms pass DataBindingUtil's default
 * component to the deprecated ones, which cast what the data binding mapper builds for that
 * layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.ttwd.EmptyViewModel;
import com.raldador.ttwd.R;

/**
 * 小组件: the background grid and the helper grid.
 */
public abstract class TtwdFragmentTab2Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvBg;
    @NonNull
    public final RecyclerView rvHelper;
    /**
     * Read back by getViewModel; the abstract setViewModel is the way a model reaches it, and it
     * is null until then.
     */
    @Bindable
    protected EmptyViewModel mViewModel;

    /**
     * The subclass supplies both grids already found by id, along with its count of observed
     * fields.
     */
    protected TtwdFragmentTab2Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvBg, RecyclerView rvHelper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvBg = rvBg;
        this.rvHelper = rvHelper;
    }

    public abstract void setViewModel(@Nullable EmptyViewModel viewModel);

    @Nullable
    public EmptyViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TtwdFragmentTab2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; otherwise root only lends layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TtwdFragmentTab2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TtwdFragmentTab2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.ttwd_fragment_tab2, root, attachToRoot, component);
    }

    @NonNull
    public static TtwdFragmentTab2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TtwdFragmentTab2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is neither attached nor given parent layout params.
        return (TtwdFragmentTab2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.ttwd_fragment_tab2, null, false, component);
    }

    public static TtwdFragmentTab2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TtwdFragmentTab2Binding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from ttwd_fragment_tab2 rather than building a new
        // one.
        return (TtwdFragmentTab2Binding) bind(component, view, R.layout.ttwd_fragment_tab2);
    }
}
