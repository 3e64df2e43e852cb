/*
 * Exposes the city text field, back image and list of the select city layout with a bindable
 * EmptyViewModel. Static inflate overloads go through ViewDataBinding.inflateInternal and static
 * bind overloads through ViewDataBinding.bind, both with R.layout.ttwd_activity_select_city. Those
 * calls construct the concrete subclass, which passes in the three looked-up views as final
 * fields. The view model is written by the subclass's setViewModel and returned by getViewModel.
 */
package com.raldador.ttwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.ttwd.EmptyViewModel;
import com.raldador.ttwd.R;

/**
 * 选择城市
 */

public abstract class TtwdActivitySelectCityBinding extends ViewDataBinding {
    @NonNull
    public final EditText editCity;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rv;
    /**
     * Remains null until the subclass's setViewModel stores one.
     */
    @Bindable
    protected EmptyViewModel mViewModel;

    /**
     * The subclass hands over the three views it found in the inflated layout; the field count
     * goes straight to ViewDataBinding.
     */
    protected TtwdActivitySelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editCity, ImageView ivBack, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editCity = editCity;
        this.ivBack = ivBack;
        this.rv = rv;
    }

    public abstract void setViewModel(@Nullable EmptyViewModel viewModel);

    @Nullable
    public EmptyViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TtwdActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default binding component, which may be null, on the caller's behalf.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TtwdActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; the result is cast to the
        // binding type registered for this layout.
        return (TtwdActivitySelectCityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ttwd_activity_select_city, root, attachToRoot, component);
    }

    @NonNull
    public static TtwdActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TtwdActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // No parent and no attachment, so the returned root is free for the caller to place.
        return (TtwdActivitySelectCityBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.ttwd_activity_select_city, null, false, component);
    }

    public static TtwdActivitySelectCityBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. Use {@link #bind(View)}.
     */
    @Deprecated
    public static TtwdActivitySelectCityBinding bind(@NonNull View view,
                                                     @Nullable Object component) {
        // The library uses the layout id to choose the binding class, so the view must come from
        // R.layout.ttwd_activity_select_city.
        return (TtwdActivitySelectCityBinding) bind(component, view, R.layout.ttwd_activity_select_city);
    }
}
