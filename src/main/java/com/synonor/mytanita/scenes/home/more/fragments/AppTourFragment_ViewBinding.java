/*
 * Finds the fragment's image, title and description views in the given root view by id and stores
 * them in the fragment's fields. unbind clears those fields and this object's own reference to the
 * fragment.
 */
package com.synonor.mytanita.scenes.home.more.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class AppTourFragment_ViewBinding implements Unbinder {
  private AppTourFragment target;

  public AppTourFragment_ViewBinding(AppTourFragment target, View source) {
    this.target = target;

    // Butterknife throws if the id is absent or the view has another type; the quoted text only
    // names the field in that error.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    AppTourFragment target = this.target;
    // unbind works once: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvDescription = null;
  }
}
