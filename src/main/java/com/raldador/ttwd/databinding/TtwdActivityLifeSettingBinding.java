/*
 * Exposes the back image and the list of the life setting layout together with a bindable
 * EmptyViewModel. Static inflate and bind overloads all end in ViewDataBinding calls with
 * R.layout.ttwd_activity_life_setting, and those calls construct the concrete subclass. The
 * subclass passes in the two views, which stay final after that. The view model is stored by the
 * subclass's setViewModel and read back through getViewModel.
 */
package com.raldador.ttwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.ttwd.EmptyViewModel;
import com.raldador.ttwd.R;

public abstract class TtwdActivityLifeSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rv;
    /**
     * Null until the subclass's setViewModel stores a value.
     */
    @Bindable
    protected EmptyViewModel mViewModel;

    /**
     * Both views arrive already looked up by the subclass; the field count goes unchanged to
     * ViewDataBinding.
     */
    protected TtwdActivityLifeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rv = rv;
    }

    public abstract void setViewModel(@Nullable EmptyViewModel viewModel);

    @Nullable
    public EmptyViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TtwdActivityLifeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component so callers can leave it out.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TtwdActivityLifeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the new view hierarchy is added to root before the binding is
        // returned.
        return (TtwdActivityLifeSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ttwd_activity_life_setting, root, attachToRoot, component);
    }

    @NonNull
    public static TtwdActivityLifeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TtwdActivityLifeSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller decides where the root goes.
        return (TtwdActivityLifeSettingBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.ttwd_activity_life_setting, null, false, component);
    }

    public static TtwdActivityLifeSettingBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout rather than creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. Use {@link #bind(View)}.
     */
    @Deprecated
    public static TtwdActivityLifeSettingBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        // The layout id selects the binding class for the view, so the view must come from
        // R.layout.ttwd_activity_life_setting.
        return (TtwdActivityLifeSettingBinding) bind(component, view, R.layout.ttwd_activity_life_setting);
    }
}
