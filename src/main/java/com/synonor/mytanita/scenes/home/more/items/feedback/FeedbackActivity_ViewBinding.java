/*
 * Binds FeedbackActivity to its layout. The constructor finds each required view by id, casts it
 * where a type is given, stores it in the activity's fields, and then puts click listeners on the
 * back and action views. Those two views are also kept here so unbind can remove their listeners.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.synonor.mytanita.scenes.home.more.items.feedback;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View btnActionView;

  private View ivBackView;

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that failure message.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", AppCompatEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", AppCompatEditText.class);
    target.spinnerProduct = Utils.findRequiredViewAsType(source, R.id.spinnerProduct, "field 'spinnerProduct'", Spinner.class);
    target.spinnerPriority = Utils.findRequiredViewAsType(source, R.id.spinnerPriority, "field 'spinnerPriority'", Spinner.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", AppCompatEditText.class);
    target.bottomActionButton = Utils.findRequiredViewAsType(source, R.id.bottomActionButton, "field 'bottomActionButton'", TextView.class);
    // loadingView is found by the progress layout's id, not by an id matching its name, and is
    // kept as a plain View.
    target.loadingView = Utils.findRequiredView(source, R.id.circle_progress_bar_layout, "field 'loadingView'");
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnAction, "method 'onClick'");
    btnActionView = view;
    view.setOnClickListener(new ActionClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Copying target and nulling it first makes a repeated unbind throw instead of clearing the
    // fields twice.
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPhone = null;
    target.spinnerProduct = null;
    target.spinnerPriority = null;
    target.etMessage = null;
    target.bottomActionButton = null;
    target.loadingView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
