/*
 * Concrete binding for the settings layout. Its constructor maps the root LinearLayout and three
 * id-bearing views into a four-slot array, stores the root itself and passes the other views to
 * the parent. A dirty flag, accessed only under synchronization on the binding, signals pending
 * rebinds. The view model is the only accepted variable, and executeBindings has no expressions to
 * run, so it just resets the flag.
 */
package com.raldador.ttwd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldador.ttwd.BR;
import com.raldador.ttwd.R;

/**
 * 设置
 */

public class TtwdActivitySettingBindingImpl extends TtwdActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, so iv_back takes 1, switch_helper 2 and rl_goto 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.switch_helper, 2);
        sViewsWithIds.put(R.id.rl_goto, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    public TtwdActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TtwdActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order: 1 becomes ivBack, 3 rlGoto and 2 switchHelper.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.Switch) bindings[2]
        );
        // Slot 0 holds the root LinearLayout, which the parent does not store.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Its tag is cleared before setRootTag records this binding against the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the binding is fully built before it is marked dirty and the first rebind
        // is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other id returns false with no change.
        if (BR.viewModel == variableId) {
            setViewModel((com.raldador.ttwd.EmptyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raldador.ttwd.EmptyViewModel ViewModel) {
        // Stores the reference only; no flag changes and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observed fields exist, so a change report is always declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The rebind consists only of clearing the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
