/*
 * Keeps the results screen in step with a MeasurementViewModel. The no-results text and the
 * progress bar follow two Boolean LiveData values, and the recycler view follows the measurement
 * list. Changes are recorded as bits in mDirtyFlags: setViewModel sets a bit for a new model, and
 * onFieldChange sets one when an observed LiveData emits. Each change schedules a rebind.
 * executeBindings then takes and clears the flags, re-reads only the affected LiveData,
 * re-registers observers on them and pushes the values through BindingAdapters.
 */
package com.synonor.mytanita.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentResultsBindingImpl extends FragmentResultsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts and no views located by id, because all four views are found through
    // their binding tags.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final AppCompatTextView mboundView2;

  /* flag mapping
      flag 0 (0x1L): viewModel.measurementsMediator
      flag 1 (0x2L): viewModel.hideProgress
      flag 2 (0x4L): viewModel.isNoResultsMessageHidden
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
  private long mDirtyFlags = -1L;

  public FragmentResultsBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots are used: root frame at 0, progress bar at 1, text view at 2 and recycler view at
    // 3, matching the indices read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentResultsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 observed LiveData fields, matching local field ids 0 to 2 in onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.ProgressBar) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The binding tags were needed only to locate these views, and clearing them leaves each
    // view's tag free for other uses.
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.progressBar.setTag(null);
    this.resultsRecyclerView.setTag(null);
    setRootTag(root);
    // The full-refresh flag makes the first executeBindings fill every view, even before a model
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x10 alone is enough, because every mask in executeBindings includes that bit.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the id this binding uses for the viewModel variable. Any other id returns false, so the
    // caller knows it was not applied.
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
      // Bit 0x8 is in all three read masks, so a new model re-reads and re-registers every
      // LiveData.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 is the measurements, 1 is
    // the progress flag and 2 is the no-results flag. Returning true tells the base class to
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMeasurementsMediator((androidx.lifecycle.MediatorLiveData<java.util.List<com.synonor.mytanita.model.domain.MeasurementResult>>) object, fieldId);
      case 1 :
        return onChangeViewModelHideProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelIsNoResultsMessageHidden((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMeasurementsMediator(androidx.lifecycle.MediatorLiveData<java.util.List<com.synonor.mytanita.model.domain.MeasurementResult>> ViewModelMeasurementsMediator, int fieldId) {
    // Only fieldId 0, a change of the LiveData's value, marks the flag, and any other id is
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHideProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHideProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsNoResultsMessageHidden(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResultsMessageHidden, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so changes arriving during this pass set
    // fresh bits and cause another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelIsNoResultsMessageHiddenGetValue = null;
    com.synonor.mytanita.viewModels.MeasurementViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResultsMessageHidden = null;
    java.util.List<com.synonor.mytanita.model.domain.MeasurementResult> viewModelMeasurementsMediatorGetValue = null;
    java.lang.Boolean viewModelHideProgressGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHideProgress = null;
    androidx.lifecycle.MediatorLiveData<java.util.List<com.synonor.mytanita.model.domain.MeasurementResult>> viewModelMeasurementsMediator = null;

    // Each inner mask combines one LiveData bit with the model bit 0x8 and the full-refresh bit
    // 0x10. For example, 0x19 = 0x1 | 0x8 | 0x10.
    if ((dirtyFlags & 0x1fL) != 0) {



        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.measurementsMediator
                    viewModelMeasurementsMediator = viewModel.getMeasurementsMediator();
                }
                // Called even with null, so an observer left on a previous model's LiveData is
                // dropped.
                updateLiveDataRegistration(0, viewModelMeasurementsMediator);


                // The value stays null when the model or its LiveData is null, and the adapter
                // then receives null.
                if (viewModelMeasurementsMediator != null) {
                    // read viewModel.measurementsMediator.getValue()
                    viewModelMeasurementsMediatorGetValue = viewModelMeasurementsMediator.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.hideProgress
                    viewModelHideProgress = viewModel.getHideProgress();
                }
                updateLiveDataRegistration(1, viewModelHideProgress);


                if (viewModelHideProgress != null) {
                    // read viewModel.hideProgress.getValue()
                    viewModelHideProgressGetValue = viewModelHideProgress.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isNoResultsMessageHidden
                    viewModelIsNoResultsMessageHidden = viewModel.isNoResultsMessageHidden();
                }
                updateLiveDataRegistration(2, viewModelIsNoResultsMessageHidden);


                if (viewModelIsNoResultsMessageHidden != null) {
                    // read viewModel.isNoResultsMessageHidden.getValue()
                    viewModelIsNoResultsMessageHiddenGetValue = viewModelIsNoResultsMessageHidden.getValue();
                }
        }
    }
    // Each view is updated with the same mask used to read its value, so it is only touched when
    // its source may have changed.
    if ((dirtyFlags & 0x1cL) != 0) {

        com.synonor.mytanita.util.BindingAdapters.setVisibility(this.mboundView2, viewModelIsNoResultsMessageHiddenGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        com.synonor.mytanita.util.BindingAdapters.setVisibility(this.progressBar, viewModelHideProgressGetValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        com.synonor.mytanita.util.BindingAdapters.setData(this.resultsRecyclerView, viewModelMeasurementsMediatorGetValue);
    }
  }
}
