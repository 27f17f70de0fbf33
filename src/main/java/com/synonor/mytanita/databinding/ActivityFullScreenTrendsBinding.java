/*
 * Declares the typed view fields and factory methods for the full-screen trends layout, and leaves
 * the view-model setter abstract for a concrete subclass. The inflate overloads load
 * R.layout.activity_full_screen_trends with or without a parent. bind wraps a view already
 * inflated from that layout. The overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.TrendsFullScreenViewModel;
import com.synonor.mytanita.views.LineChartClickable;
import com.synonor.mytanita.views.TrendsContentView;

/**
 * Exposes nine views as final fields, each assigned once by the constructor and annotated
 * non-null.
 */
public abstract class ActivityFullScreenTrendsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView bodyIndicatorImage;

    @NonNull
    public final AppCompatImageView closeBtn;

    @NonNull
    public final TrendsContentView currentMeasurementContent;

    @NonNull
    public final AppCompatImageView filterButton;

    @NonNull
    public final TrendsContentView fromLastMeasurementContent;

    @NonNull
    public final LineChartClickable fullScreenTrends;

    @NonNull
    public final ProgressBar initProgressBar;

    @NonNull
    public final ConstraintLayout statusContainer;

    @NonNull
    public final AppCompatImageView statusIcon;

    /**
     * getViewModel returns whatever is stored here, which is null before anything is stored.
     */
    @Bindable
    protected TrendsFullScreenViewModel mViewModel;

    /**
     * Passes _localFieldCount straight to ViewDataBinding. The view arguments are stored as given,
     * with no checks.
     */
    protected ActivityFullScreenTrendsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView bodyIndicatorImage,
        AppCompatImageView closeBtn, TrendsContentView currentMeasurementContent,
        AppCompatImageView filterButton, TrendsContentView fromLastMeasurementContent,
        LineChartClickable fullScreenTrends, ProgressBar initProgressBar,
        ConstraintLayout statusContainer, AppCompatImageView statusIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyIndicatorImage = bodyIndicatorImage;
        this.closeBtn = closeBtn;
        this.currentMeasurementContent = currentMeasurementContent;
        this.filterButton = filterButton;
        this.fromLastMeasurementContent = fromLastMeasurementContent;
        this.fullScreenTrends = fullScreenTrends;
        this.initProgressBar = initProgressBar;
        this.statusContainer = statusContainer;
        this.statusIcon = statusIcon;
    }

    public abstract void setViewModel(@Nullable TrendsFullScreenViewModel viewModel);

    @Nullable
    public TrendsFullScreenViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot has the usual LayoutInflater meaning: when true, the inflated layout is added
     * to root.
     */
    @NonNull
    public static ActivityFullScreenTrendsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller supply its own binding component; this overload is marked deprecated.
     */
    @Deprecated
    @NonNull
    public static ActivityFullScreenTrendsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFullScreenTrendsBinding>inflateInternal(inflater, R.layout.activity_full_screen_trends, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFullScreenTrendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFullScreenTrendsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view.
        return ViewDataBinding.<ActivityFullScreenTrendsBinding>inflateInternal(inflater, R.layout.activity_full_screen_trends, null, false, component);
    }

    /**
     * Use this for a view that was already inflated from this layout.
     */
    @NonNull
    public static ActivityFullScreenTrendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFullScreenTrendsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id selects which binding class is built for the view, and the cast assumes it
        // is this one.
        return (ActivityFullScreenTrendsBinding)bind(component, view, R.layout.activity_full_screen_trends);
    }
}
