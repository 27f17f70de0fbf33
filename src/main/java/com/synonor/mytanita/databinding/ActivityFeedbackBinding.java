/*
 * Gives typed access to the feedback form's five text inputs, its toolbar, its toolbar title and
 * its send button, and holds the MoreViewModel that the layout is bound to. A caller gets an
 * instance from an inflate overload, which builds the view tree from R.layout.activity_feedback,
 * or from bind, which wraps a view already inflated from that layout. A concrete subclass supplies
 * setViewModel and the binding work. The view fields are final and set once in the constructor, so
 * they stay the same for the binding's whole life.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MoreViewModel;

/**
 * Binding for the activity_feedback layout: the feedback form bound to the MoreViewModel's
 * feedbackForm.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  /**
   * The constructor stores the view it receives and never reassigns it; this holds for every view
   * field below.
   */
  @NonNull
  public final AppCompatEditText feedbackDeviceInput;

  @NonNull
  public final AppCompatEditText feedbackEmailInput;

  @NonNull
  public final AppCompatEditText feedbackMessageInput;

  @NonNull
  public final AppCompatEditText feedbackPhoneInput;

  @NonNull
  public final AppCompatEditText feedbackPriorityInput;

  @NonNull
  public final Toolbar helpToolbar;

  @NonNull
  public final TextView feedbackToolbarTitle;

  @NonNull
  public final AppCompatButton sendFeedback;

  /**
   * Marked Bindable so that a change of model can be announced as a property change. getViewModel
   * returns null until a model is stored here.
   */
  @Bindable
  protected MoreViewModel mViewModel;

  /**
   * Receives views that are already located. _localFieldCount tells the base class how many
   * observable fields the subclass will track.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText feedbackDeviceInput,
      AppCompatEditText feedbackEmailInput,
      AppCompatEditText feedbackMessageInput,
      AppCompatEditText feedbackPhoneInput,
      AppCompatEditText feedbackPriorityInput,
      Toolbar helpToolbar,
      TextView feedbackToolbarTitle,
      AppCompatButton sendFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackDeviceInput = feedbackDeviceInput;
    this.feedbackEmailInput = feedbackEmailInput;
    this.feedbackMessageInput = feedbackMessageInput;
    this.feedbackPhoneInput = feedbackPhoneInput;
    this.feedbackPriorityInput = feedbackPriorityInput;
    this.helpToolbar = helpToolbar;
    this.feedbackToolbarTitle = feedbackToolbarTitle;
    this.sendFeedback = sendFeedback;
  }

  /**
   * The subclass supplies this method. getViewModel only reads mViewModel, so the subclass must
   * store the model there for the getter to see it.
   */
  public abstract void setViewModel(@Nullable MoreViewModel viewModel);

  @Nullable
  public MoreViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the new tree is added to root. With root null, no parent layout params
   * apply. The call passes the default component, which is null unless one was registered through
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_feedback and returns its binding cast to this type.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must put getRoot() into a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_feedback, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  /**
   * The view must have been inflated from activity_feedback for the cast in the overload below to
   * hold.
   */
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
