/*
 * View binding for the search city layout that exposes only its root ConstraintLayout, with no
 * child view fields and no variables. Both inflate overloads inflate
 * R.layout.ttwd_activity_search_city and finish in bind, which wraps the root in a new binding.
 */
package com.raldador.ttwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.ttwd.R;

public final class TtwdActivitySearchCityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private TtwdActivitySearchCityBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TtwdActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TtwdActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater never attaches; attaching is done by hand below when
        // requested.
        View root = inflater.inflate(R.layout.ttwd_activity_search_city, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, after inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TtwdActivitySearchCityBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so a null view is rejected here
        // with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the view to be the layout's root ConstraintLayout.
        return new TtwdActivitySearchCityBinding((ConstraintLayout) rootView);
    }
}
