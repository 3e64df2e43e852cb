/*
 * Exposes a FrameLayout and a PageNavigationView from the tab bar layout along with a bindable
 * EmptyViewModel. All static factories inflate or bind R.layout.ttwd_activity_tab_bar through
 * ViewDataBinding, which builds the concrete subclass and gives its constructor the two views. The
 * view fields are final once set. The view model is stored by the subclass's setViewModel and read
 * back through getViewModel.
 */
package com.raldador.ttwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldador.ttwd.EmptyViewModel;
import com.raldador.ttwd.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public abstract class TtwdActivityTabBarBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final PageNavigationView pagerBottomTab;
    /**
     * Null until the subclass's setViewModel stores a value.
     */
    @Bindable
    protected EmptyViewModel mViewModel;

    /**
     * Both views arrive already looked up by the subclass; the field count is passed to
     * ViewDataBinding unchanged.
     */
    protected TtwdActivityTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, PageNavigationView pagerBottomTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.pagerBottomTab = pagerBottomTab;
    }

    public abstract void setViewModel(@Nullable EmptyViewModel viewModel);

    @Nullable
    public EmptyViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TtwdActivityTabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TtwdActivityTabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the inflated layout is added to root; the result is cast to the
        // binding type registered for this layout.
        return (TtwdActivityTabBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ttwd_activity_tab_bar, root, attachToRoot, component);
    }

    @NonNull
    public static TtwdActivityTabBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TtwdActivityTabBarBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // A null parent and false leave the returned root detached for the caller to place.
        return (TtwdActivityTabBarBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.ttwd_activity_tab_bar, null, false, component);
    }

    public static TtwdActivityTabBarBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. Use {@link #bind(View)}.
     */
    @Deprecated
    public static TtwdActivityTabBarBinding bind(@NonNull View view,
                                                 @Nullable Object component) {
        // The layout id determines which binding class the library returns, so the view must come
        // from R.layout.ttwd_activity_tab_bar.
        return (TtwdActivityTabBarBinding) bind(component, view, R.layout.ttwd_activity_tab_bar);
    }
}
