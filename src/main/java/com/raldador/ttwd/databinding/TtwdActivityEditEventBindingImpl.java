/*
 * Keeps the date text of the event editor in step with the view model's date field, using one long
 * of dirty bits. Bit 0x1 marks a date change, 0x2 a new view model and 0x4 a full invalidate. Each
 * change sets its bit under the lock and asks for a rebind. executeBindings later takes and clears
 * all bits at once and, if any of the three is set, re-reads the date and writes it to the text.
 * The other views are only found and handed to the superclass.
 */
package com.raldador.ttwd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldador.ttwd.BR;
import com.raldador.ttwd.R;

/**
 * 记录事件: the title, the date (bound to viewModel.date), the icons, the content and delete.
 */
public class TtwdActivityEditEventBindingImpl extends TtwdActivityEditEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // null means the layout has no included layouts.
        sIncludes = null;
        // Slot 0 is the root, and the date text (tag binding_9) the last; the ids take slots 1 to 8 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.iv_save, 2);
        sViewsWithIds.put(R.id.edit_title, 3);
        sViewsWithIds.put(R.id.cl_date, 4);
        sViewsWithIds.put(R.id.edit_content, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.rl_delete, 7);
        sViewsWithIds.put(R.id.iv_delete, 8);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView9;
    // dirty flag
    private long mDirtyFlags = -1;

    public TtwdActivityEditEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TtwdActivityEditEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root so it can be found from that view again.
        setRootTag(root);
        // Sets 0x4 so the first pass fills the date text even before a view model is set, with
        // null text in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
        // Any other variable id is not used by this layout, so false is returned and nothing is
        // stored.
        if (BR.viewModel == variableId) {
            setViewModel((com.raldador.ttwd.ui.tabmain.activity.EditEventViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raldador.ttwd.ui.tabmain.activity.EditEventViewModel ViewModel) {
        // The date text follows the view model, so a new one rebinds.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Field 0 is viewModel.date: a new value rebinds the date text.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits together means a change made while the views update
            // sets a bit again and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raldador.ttwd.ui.tabmain.activity.EditEventViewModel viewModel = mViewModel;
        ObservableField<String> viewModelDate = null;
        String viewModelDateGet = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelDate = viewModel.getDate();
            }
            // Pointing slot 0 at the current model's field drops the listener on a previous
            // model's field; with no model the slot is unregistered.
            updateRegistration(0, viewModelDate);
            if (viewModelDate != null) {
                viewModelDateGet = viewModelDate.get();
            }
            // Example: after setViewModel(vm) with date holding "x", the bits are 0x2, the test
            // against 0x7 passes and the text becomes "x"; with no model the text is set to null.
            this.mboundView9.setText(viewModelDateGet);
        }
    }
}
