/*
 * Declares the binding for the export layout: four LinearLayout views held as public fields and a
 * bindable MeasurementViewModel. Static inflate and bind methods produce the concrete binding for
 * R.layout.export_layout. The overloads without a component pass the default binding component on
 * to the deprecated overloads, which do the actual inflation or binding.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MeasurementViewModel;

/**
 * Data Binding class that binds data to the views of the export layout.
 */
public abstract class ExportLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout exportCsv;

    @NonNull
    public final android.widget.LinearLayout exportPdf;

    @NonNull
    public final android.widget.LinearLayout exportReport;

    @NonNull
    public final android.widget.LinearLayout optionsContainer;

    /**
     * Held for subclasses; setViewModel is abstract, so the implementation decides how a new value
     * is stored and whether a rebind follows.
     */
    @Bindable
    protected MeasurementViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches, and it is passed
     * straight to the base class.
     */
    protected ExportLayoutBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull android.widget.LinearLayout exportCsv,
            @NonNull android.widget.LinearLayout exportPdf,
            @NonNull android.widget.LinearLayout exportReport,
            @NonNull android.widget.LinearLayout optionsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exportCsv = exportCsv;
        this.exportPdf = exportPdf;
        this.exportReport = exportReport;
        this.optionsContainer = optionsContainer;
    }

    public abstract void setViewModel(@Nullable MeasurementViewModel viewModel);

    @Nullable
    public MeasurementViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ExportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; a non-null root also
        // supplies the layout parameters.
        return ViewDataBinding.<ExportLayoutBinding>inflateInternal(inflater, R.layout.export_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ExportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the returned view is not added to any parent.
        return ViewDataBinding.<ExportLayoutBinding>inflateInternal(inflater, R.layout.export_layout, null, false, component);
    }

    public static ExportLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExportLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from export_layout; the cast relies on the view having
        // come from that layout.
        return (ExportLayoutBinding)bind(component, view, R.layout.export_layout);
    }
}
