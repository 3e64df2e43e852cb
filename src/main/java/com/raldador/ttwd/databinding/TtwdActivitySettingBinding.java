/*
 * Exposes the back image, a clickable row and a switch of the settings layout together with a
 * bindable EmptyViewModel. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.ttwd_activity_setting. Those calls create the concrete
 * subclass, which hands its constructor the looked-up views. The three view fields are final once
 * set. The view model is written by the subclass's setViewModel and read through getViewModel.
 */
package com.raldador.ttwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldador.ttwd.EmptyViewModel;
import com.raldador.ttwd.R;

/**
 * 设置
 */

public abstract class TtwdActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RelativeLayout rlGoto;
    @NonNull
    public final Switch switchHelper;
    /**
     * Null until the subclass's setViewModel assigns it.
     */
    @Bindable
    protected EmptyViewModel mViewModel;

    /**
     * The subclass passes views already found in the inflated layout; the field count goes on to
     * ViewDataBinding unchanged.
     */
    protected TtwdActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RelativeLayout rlGoto, Switch switchHelper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rlGoto = rlGoto;
        this.switchHelper = switchHelper;
    }

    public abstract void setViewModel(@Nullable EmptyViewModel viewModel);

    @Nullable
    public EmptyViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TtwdActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component so callers can omit it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TtwdActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root before the cast binding
        // is returned.
        return (TtwdActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ttwd_activity_setting, root, attachToRoot, component);
    }

    @NonNull
    public static TtwdActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TtwdActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Inflates with a null parent and no attachment, leaving placement to the caller.
        return (TtwdActivitySettingBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.ttwd_activity_setting, null, false, component);
    }

    public static TtwdActivitySettingBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout without inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. Use {@link #bind(View)}.
     */
    @Deprecated
    public static TtwdActivitySettingBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        // The layout id picks the binding class for the view, so the view must come from
        // R.layout.ttwd_activity_setting.
        return (TtwdActivitySettingBinding) bind(component, view, R.layout.ttwd_activity_setting);
    }
}
