/*
 * Base type for this layout's binding: it holds six named views and the view model, and offers
 * static factories that inflate or bind the layout. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with the same layout resource. That call creates the
 * concrete subclass, which passes the views in through the protected constructor. The overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.raldador.ttwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.raldador.ttwd.R;
import com.raldador.ttwd.ui.tabmain.fragment.Tab3ViewModel;

/**
 * 日历: the month calendar, the chosen day's events or the empty view.
 */
public abstract class TtwdFragmentTab3Binding extends ViewDataBinding {
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivHistory;
    @NonNull
    public final ImageView ivStartRecord;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RecyclerView rv;
    /**
     * Set only through the subclass's setViewModel. It stays null until then, and getViewModel
     * returns it as is.
     */
    @Bindable
    protected Tab3ViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
     * already cast, in field-name order rather than layout order.
     */
    protected TtwdFragmentTab3Binding(Object _bindingComponent, View _root, int _localFieldCount, CalendarView calendarView, ImageView ivAdd, ImageView ivHistory, ImageView ivStartRecord, LinearLayout llEmpty, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.ivAdd = ivAdd;
        this.ivHistory = ivHistory;
        this.ivStartRecord = ivStartRecord;
        this.llEmpty = llEmpty;
        this.rv = rv;
    }

    public abstract void setViewModel(@Nullable Tab3ViewModel viewModel);

    @Nullable
    public Tab3ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TtwdFragmentTab3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TtwdFragmentTab3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TtwdFragmentTab3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.ttwd_fragment_tab3, root, attachToRoot, component);
    }

    @NonNull
    public static TtwdFragmentTab3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TtwdFragmentTab3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view's own layout params are not applied until something
        // adds it to a parent.
        return (TtwdFragmentTab3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.ttwd_fragment_tab3, null, false, component);
    }

    public static TtwdFragmentTab3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TtwdFragmentTab3Binding bind(@NonNull View view, @Nullable Object component) {
        // Finds the subclass through the library's layout mapper, so the view must be the root of
        // this layout.
        return (TtwdFragmentTab3Binding) bind(component, view, R.layout.ttwd_fragment_tab3);
    }
}
