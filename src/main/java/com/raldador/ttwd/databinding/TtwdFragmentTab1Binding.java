/*
 * Holds typed references to the weather tab's views, found by id, and a slot for its view model.
 * The static inflate and bind methods create or attach a binding for ttwd_fragment_tab1, and the
 * non-deprecated ones pass DataBindingUtil's default component to the deprecated ones. The
 * concrete subclass fills the fields through the constructor and keeps the view model, but binds
 * no view to it. Code holding the binding therefore sets the views' content through these fields.
 */
package com.raldador.ttwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.ttwd.R;
import com.raldador.ttwd.ui.tabmain.fragment.Tab1ViewModel;

/**
 * 天气: the city, the weather now, today and tomorrow, the helper, the tip and the life cards.
 */
public abstract class TtwdFragmentTab1Binding extends ViewDataBinding {
    /**
     * Each view field is final and is set once by the constructor from the views the subclass
     * found.
     */
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivHelper;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final ImageView ivTodayWeather;
    @NonNull
    public final ImageView ivTomorrowWeather;
    @NonNull
    public final ImageView ivWeather;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final RelativeLayout rlHelper;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvAirQuality;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTemperature;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTodayWd;
    @NonNull
    public final TextView tvTodayWeather;
    @NonNull
    public final TextView tvTomorrowWd;
    @NonNull
    public final TextView tvTomorrowWeather;
    @NonNull
    public final TextView tvWeather;
    @NonNull
    public final TextView tvWind;
    /**
     * Set by the subclass's setViewModel; it is null until then, and getViewModel returns it as
     * is.
     */
    @Bindable
    protected Tab1ViewModel mViewModel;

    /**
     * The views come in alphabetical order of field name, not layout order, and the subclass picks
     * each from its slot, e.g. ivAdd from slot 3. The subclass passes 0 as _localFieldCount
     * because it observes no field.
     */
    protected TtwdFragmentTab1Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAdd, ImageView ivHelper, ImageView ivSetting, ImageView ivTodayWeather, ImageView ivTomorrowWeather, ImageView ivWeather, LinearLayout ll, RelativeLayout rlHelper, RecyclerView rv, TextView tvAirQuality, TextView tvCity, TextView tvDate, TextView tvTemperature, TextView tvTips, TextView tvTodayWd, TextView tvTodayWeather, TextView tvTomorrowWd, TextView tvTomorrowWeather, TextView tvWeather, TextView tvWind) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = ivAdd;
        this.ivHelper = ivHelper;
        this.ivSetting = ivSetting;
        this.ivTodayWeather = ivTodayWeather;
        this.ivTomorrowWeather = ivTomorrowWeather;
        this.ivWeather = ivWeather;
        this.ll = ll;
        this.rlHelper = rlHelper;
        this.rv = rv;
        this.tvAirQuality = tvAirQuality;
        this.tvCity = tvCity;
        this.tvDate = tvDate;
        this.tvTemperature = tvTemperature;
        this.tvTips = tvTips;
        this.tvTodayWd = tvTodayWd;
        this.tvTodayWeather = tvTodayWeather;
        this.tvTomorrowWd = tvTomorrowWd;
        this.tvTomorrowWeather = tvTomorrowWeather;
        this.tvWeather = tvWeather;
        this.tvWind = tvWind;
    }

    public abstract void setViewModel(@Nullable Tab1ViewModel viewModel);

    @Nullable
    public Tab1ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TtwdFragmentTab1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout params to the new view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TtwdFragmentTab1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id lets the data binding mapper choose the concrete class, so the cast
        // matches what that mapper returns for ttwd_fragment_tab1.
        return (TtwdFragmentTab1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.ttwd_fragment_tab1, root, attachToRoot, component);
    }

    @NonNull
    public static TtwdFragmentTab1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TtwdFragmentTab1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the view is built detached and without parent layout params.
        return (TtwdFragmentTab1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.ttwd_fragment_tab1, null, false, component);
    }

    public static TtwdFragmentTab1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TtwdFragmentTab1Binding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view already inflated from ttwd_fragment_tab1, through the same
        // mapper lookup.
        return (TtwdFragmentTab1Binding) bind(component, view, R.layout.ttwd_fragment_tab1);
    }
}
