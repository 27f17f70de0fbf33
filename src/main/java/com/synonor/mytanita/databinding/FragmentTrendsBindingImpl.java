/*
 * Binds the trends layout to a MeasurementViewModel and drives an included fragment_trends_result
 * binding. Only the no-results text view depends on LiveData here, and the included binding
 * receives the model through setViewModelSecondary. setViewModel and onFieldChange record changes
 * as bits in mDirtyFlags. executeBindings clears the bits, re-reads the LiveData, updates the text
 * view and then runs the included binding's pending work. Invalidation, pending checks and the
 * lifecycle owner are passed on to the included binding so both stay in step.
 */
package com.synonor.mytanita.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.synonor.mytanita.R;

public class FragmentTrendsBindingImpl extends FragmentTrendsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots in all. The included result layout sits inside slot 1, the trends container, and
    // its binding takes slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
      new String[] {"fragment_trends_result"},
      new int[] {3},
      new int[] {R.layout.fragment_trends_result});
    // These three views are found by id only and have no expressions bound to them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabLayout, 4);
    sViewsWithIds.put(R.id.tabLayoutShadow, 5);
    sViewsWithIds.put(R.id.progressBarTrends, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final com.synonor.mytanita.databinding.FragmentTrendsResultBinding trendsResult;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;

  /* flag mapping
      flag 0 (0x1L): viewModel.isNoResultsMessageHidden
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
  private long mDirtyFlags = -1L;

  public FragmentTrendsBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: root, container, text view, included binding and the three views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentTrendsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 observed field: the no-results LiveData at local id 0.
    super(bindingComponent, root, 1
        , (android.widget.ProgressBar) bindings[6]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.trendsResult = (com.synonor.mytanita.databinding.FragmentTrendsResultBinding) bindings[3];
    // Registers the included binding as a child, so the base class treats it as part of this one.
    setContainedBinding(this.trendsResult);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.trendsContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The included binding is invalidated too, so a full refresh reaches both layouts.
    trendsResult.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work pending in the included binding counts as pending here, because executeBindings runs
    // it.
    if (trendsResult.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      setViewModel((com.synonor.mytanita.viewModels.MeasurementViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.synonor.mytanita.viewModels.MeasurementViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 triggers both the LiveData re-read and the setViewModelSecondary call.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so its own LiveData observers follow the same
    // lifecycle.
    trendsResult.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsNoResultsMessageHidden((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsNoResultsMessageHidden(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResultsMessageHidden, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelIsNoResultsMessageHiddenGetValue = null;
    com.synonor.mytanita.viewModels.MeasurementViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResultsMessageHidden = null;

    // Any of the three bits re-reads the LiveData, and the nested check repeats the same mask.
    if ((dirtyFlags & 0x7L) != 0) {



        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isNoResultsMessageHidden
                    viewModelIsNoResultsMessageHidden = viewModel.isNoResultsMessageHidden();
                }
                // Called with null too, so an observer on a previous model's LiveData is removed.
                updateLiveDataRegistration(0, viewModelIsNoResultsMessageHidden);


                if (viewModelIsNoResultsMessageHidden != null) {
                    // read viewModel.isNoResultsMessageHidden.getValue()
                    viewModelIsNoResultsMessageHiddenGetValue = viewModelIsNoResultsMessageHidden.getValue();
                }
        }
    }
    // Mask 0x6 skips the included binding when only the LiveData value changed. With flags 0x1
    // alone, 0x1 & 0x6 is 0.
    if ((dirtyFlags & 0x6L) != 0) {

        this.trendsResult.setViewModelSecondary(viewModel);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        com.synonor.mytanita.util.BindingAdapters.setVisibility(this.mboundView2, viewModelIsNoResultsMessageHiddenGetValue);
    }
    // Runs after this layout's own updates, so the included binding works with the model just
    // passed to it.
    executeBindingsOn(trendsResult);
  }
}
