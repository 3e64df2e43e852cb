/*
 * Concrete binding for the event list layout. Its constructor maps the layout's views into a
 * five-slot array, hands them to the parent's final fields and marks the binding dirty. The only
 * variable is the view model, which setViewModel stores. executeBindings has no view expressions
 * to evaluate, so a rebind just clears the dirty flag. mDirtyFlags is read and written inside
 * synchronized blocks on the binding in invalidateAll, hasPendingBindings and executeBindings.
 */
package com.raldador.ttwd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldador.ttwd.BR;
import com.raldador.ttwd.R;

public class TtwdActivityEventListBindingImpl extends TtwdActivityEventListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // four ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.ll_empty, 4);
    }

    // dirty flag
    private long mDirtyFlags = -1;

    public TtwdActivityEventListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array as the root plus four mapped ids; for example R.id.rv lands
        // in slot 3, which the private constructor casts to RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TtwdActivityEventListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order rather than slot order: 4 becomes
        // llEmpty, 1 rlTop, 0 rootParents, 3 rv and 2 tvBack. No observable local fields are
        // declared.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // The root's tag is cleared before setRootTag records this binding against the root view.
        this.rootParents.setTag(null);
        setRootTag(root);
        // Must run last, after the fields are set, because it marks the binding dirty and
        // schedules the first rebind.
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
            // Any nonzero flag value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id leaves the binding untouched and returns
        // false so the caller can tell it was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.raldador.ttwd.ui.tabmain.activity.EventListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raldador.ttwd.ui.tabmain.activity.EventListViewModel ViewModel) {
        // Stores the reference only; no flag is set and no rebind is requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind; hasPendingBindings then reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
