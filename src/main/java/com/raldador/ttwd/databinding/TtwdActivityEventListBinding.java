/*
 * Holds typed references to five views of the event list layout and a bindable EventListViewModel,
 * and offers static factories that either inflate that layout or wrap a view already inflated from
 * it. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.ttwd_activity_event_list, which create the concrete subclass and pass the looked-up
 * views to its constructor. The view fields are final and set once there. The view model is
 * written by the subclass's setViewModel and read back through getViewModel.
 */
package com.raldador.ttwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.raldador.ttwd.ui.tabmain.activity.EventListViewModel;

public abstract class TtwdActivityEventListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final ConstraintLayout rootParents;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvBack;
    /**
     * Written only through the subclass's setViewModel, so it is null until that call.
     */
    @Bindable
    protected EventListViewModel mViewModel;

    /**
     * The subclass passes views it has already looked up in the inflated layout; the field count
     * goes straight to ViewDataBinding.
     */
    protected TtwdActivityEventListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llEmpty, RelativeLayout rlTop, ConstraintLayout rootParents, RecyclerView rv, TextView tvBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llEmpty = llEmpty;
        this.rlTop = rlTop;
        this.rootParents = rootParents;
        this.rv = rv;
        this.tvBack = tvBack;
    }

    public abstract void setViewModel(@Nullable EventListViewModel viewModel);

    @Nullable
    public EventListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TtwdActivityEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, which may be null, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TtwdActivityEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; the result is cast to
        // the binding type registered for this layout.
        return (TtwdActivityEventListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ttwd_activity_event_list, root, attachToRoot, component);
    }

    @NonNull
    public static TtwdActivityEventListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TtwdActivityEventListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // A null parent and false mean the returned root has no parent and gets no layout params
        // from a container.
        return (TtwdActivityEventListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.ttwd_activity_event_list, null, false, component);
    }

    public static TtwdActivityEventListBinding bind(@NonNull View view) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. Use {@link #bind(View)}.
     */
    @Deprecated
    public static TtwdActivityEventListBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
        // The layout id tells the library which binding class to build or return for this view, so
        // the view must come from R.layout.ttwd_activity_event_list.
        return (TtwdActivityEventListBinding) bind(component, view, R.layout.ttwd_activity_event_list);
    }
}
