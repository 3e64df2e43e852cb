/*
 * Concrete binding for the select city layout. The constructor maps the root LinearLayout and
 * three id-bearing views into a four-slot array, keeps the root in its own field and passes the
 * rest to the parent. A dirty flag, read and written only inside synchronized blocks, tracks
 * pending rebinds. Only the view model variable is accepted, and executeBindings has nothing to
 * evaluate, so it only clears the flag.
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
 * 选择城市
 */

public class TtwdActivitySelectCityBindingImpl extends TtwdActivitySelectCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so iv_back, edit_city and rv take slots 1, 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.edit_city, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    public TtwdActivitySelectCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TtwdActivitySelectCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order: 2 becomes editCity, 1 ivBack and 3 rv.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        // The root LinearLayout from slot 0 has no parent field, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Its tag is cleared before setRootTag records this binding against the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, marking the binding dirty and scheduling the first
        // rebind.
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
            // Any nonzero value, including the starting value, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the viewModel id; any other id is ignored and reported with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.raldador.ttwd.EmptyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raldador.ttwd.EmptyViewModel ViewModel) {
        // Keeps the reference only, with no flag set and no rebind requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags completes the rebind, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
