/*
 * Finds the weather tab's twenty id views in one pass over the layout and hands them to the
 * superclass, but binds no data. There is no observed field, setViewModel only stores the model,
 * and executeBindings only clears the dirty bits. Filling these views is therefore left to code
 * holding the binding.
 */
package com.raldador.ttwd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldador.ttwd.BR;
import com.raldador.ttwd.R;

/**
 * 天气: the city, the weather now, today and tomorrow, the helper, the tip and the life cards.
 */
public class TtwdFragmentTab1BindingImpl extends TtwdFragmentTab1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts.
        sIncludes = null;
        // Slot 0 is the root; the ids take slots 1 to 20 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.tv_city, 2);
        sViewsWithIds.put(R.id.iv_add, 3);
        sViewsWithIds.put(R.id.iv_setting, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.tv_temperature, 6);
        sViewsWithIds.put(R.id.iv_weather, 7);
        sViewsWithIds.put(R.id.tv_weather, 8);
        sViewsWithIds.put(R.id.tv_wind, 9);
        sViewsWithIds.put(R.id.tv_air_quality, 10);
        sViewsWithIds.put(R.id.rl_helper, 11);
        sViewsWithIds.put(R.id.iv_helper, 12);
        sViewsWithIds.put(R.id.iv_today_weather, 13);
        sViewsWithIds.put(R.id.tv_today_weather, 14);
        sViewsWithIds.put(R.id.tv_today_wd, 15);
        sViewsWithIds.put(R.id.iv_tomorrow_weather, 16);
        sViewsWithIds.put(R.id.tv_tomorrow_weather, 17);
        sViewsWithIds.put(R.id.tv_tomorrow_wd, 18);
        sViewsWithIds.put(R.id.tv_tips, 19);
        sViewsWithIds.put(R.id.rv, 20);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    public TtwdFragmentTab1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0 and the twenty ids at 1 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private TtwdFragmentTab1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views alphabetically by field name, so the slots come out of order.
        // ivAdd is slot 3 because iv_add is the third id, ivHelper is 12, and the last parameter,
        // tvWind, is 9. The leading 0 is the count of observed fields.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets 0x2 so a pass is owed; the flags start at -1 before this.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first pass, since invalidateAll sets 0x2 and only
     * executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raldador.ttwd.ui.tabmain.fragment.Tab1ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raldador.ttwd.ui.tabmain.fragment.Tab1ViewModel ViewModel) {
        // Only stored: no dirty bit, no rebind, and executeBindings never reads it, so setting a
        // model changes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass writes no view; it only clears the bits so that hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
