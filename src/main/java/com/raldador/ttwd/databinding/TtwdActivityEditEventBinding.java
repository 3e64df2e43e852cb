/*
 * Holds typed references to the event editor's views and its view model, and gives the static ways
 * to get one. inflate builds the layout and its binding together, and bind attaches to a view
 * already inflated from that layout. The non-deprecated forms pass DataBindingUtil's default
 * component on to the deprecated forms, which do the work. setViewModel is left to the subclass,
 * which also schedules the rebind.
 */
package com.raldador.ttwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.ttwd.R;
import com.raldador.ttwd.ui.tabmain.activity.EditEventViewModel;

/**
 * 记录事件: the title, the date (bound to viewModel.date), the icons, the content and delete.
 */
public abstract class TtwdActivityEditEventBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clDate;
    @NonNull
    public final EditText editContent;
    @NonNull
    public final EditText editTitle;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final RelativeLayout rlDelete;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvBack;
    /**
     * Written by the subclass's setViewModel and read back through getViewModel; it is null until
     * a model is set.
     */
    @Bindable
    protected EditEventViewModel mViewModel;

    /**
     * The views arrive already found by the subclass, which passes 1 as _localFieldCount for the
     * one observable field it watches.
     */
    protected TtwdActivityEditEventBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clDate, EditText editContent, EditText editTitle, ImageView ivDelete, ImageView ivSave, RelativeLayout rlDelete, RecyclerView rv, TextView tvBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDate = clDate;
        this.editContent = editContent;
        this.editTitle = editTitle;
        this.ivDelete = ivDelete;
        this.ivSave = ivSave;
        this.rlDelete = rlDelete;
        this.rv = rv;
        this.tvBack = tvBack;
    }

    public abstract void setViewModel(@Nullable EditEventViewModel viewModel);

    @Nullable
    public EditEventViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TtwdActivityEditEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new root view is added to root; otherwise root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TtwdActivityEditEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TtwdActivityEditEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ttwd_activity_edit_event, root, attachToRoot, component);
    }

    @NonNull
    public static TtwdActivityEditEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TtwdActivityEditEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is neither attached nor given parent layout params.
        return (TtwdActivityEditEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ttwd_activity_edit_event, null, false, component);
    }

    public static TtwdActivityEditEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TtwdActivityEditEventBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the data binding mapper which binding class to build for the view.
        return (TtwdActivityEditEventBinding) bind(component, view, R.layout.ttwd_activity_edit_event);
    }
}
