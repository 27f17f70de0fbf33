/*
 * Binds the tour activity's pager, indicator container, and Back, Skip and Next views from the
 * root view. It attaches a click listener to each of the three buttons, whose lookup messages name
 * onButtonClick. Those three views are also kept in this object's fields, so unbind can detach the
 * listeners after it clears the activity's fields.
 */
package com.synonor.mytanita.scenes.home.more.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class AppTourActivity_ViewBinding implements Unbinder {
  private AppTourActivity target;

  private View backView;

  private View skipView;

  private View nextView;

  public AppTourActivity_ViewBinding(final AppTourActivity target, View source) {
    this.target = target;

    View view;
    target.mainPager = Utils.findRequiredViewAsType(source, R.id.mainPager, "field 'mainPager'", ViewPager.class);
    // Each button view is looked up untyped and cast separately, so the same view can be stored as
    // a field and given a listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onButtonClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    backView = view;
    // Each listener is built with both this binding and the activity.
    backView.setOnClickListener(new AppTourBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'onButtonClick'");
    target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    skipView = view;
    skipView.setOnClickListener(new AppTourSkipClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'onButtonClick'");
    target.ivNext = Utils.castView(view, R.id.ivNext, "field 'ivNext'", ImageView.class);
    nextView = view;
    nextView.setOnClickListener(new AppTourNextClickListener(this, target));
    target.llCircleIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.llCircleIndicatorContainer, "field 'llCircleIndicatorContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppTourActivity target = this.target;
    // As in every unbind here, a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainPager = null;
    target.ivBack = null;
    target.tvSkip = null;
    target.ivNext = null;
    target.llCircleIndicatorContainer = null;

    // Removing the listeners drops the views' references to listener objects that were built with
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
