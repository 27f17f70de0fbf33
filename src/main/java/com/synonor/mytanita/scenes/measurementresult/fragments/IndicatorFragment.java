/*
 * Shows an indicator's icon and switches between an active and an inactive drawable depending on
 * whether the fragment is marked as visible to the user. bindItem loads both drawables by resource
 * names built from the indicator's short code. Both bindItem and setUserVisibleHint call
 * updateImage to show the right drawable.
 */
package com.synonor.mytanita.scenes.measurementresult.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.synonor.mytanita.R;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.fragments.BaseItemFragment;
import com.synonor.mytanita.common.helpers.ViewUtils;

public class IndicatorFragment extends BaseItemFragment<StaticIndicator>
{

    ImageView ivIndicatorImage;

    private Drawable activeDrawable;
    private Drawable inactiveDrawable;

    private void updateImage()
    {
        // Before bindItem has loaded the drawables, both are null and the image is cleared.
        ivIndicatorImage.setImageDrawable(getUserVisibleHint() ? activeDrawable : inactiveDrawable);
    }

    private int getActiveImageResId(StaticIndicator staticIndicator)
    {
        String resName = "measurement_results_active_" + staticIndicator.getAbbrv();

        return ViewUtils.getDrawableId(getContext(), resName);
    }

    private int getImageResId(StaticIndicator staticIndicator)
    {
        String resName = "measurement_results_" + staticIndicator.getAbbrv();

        return ViewUtils.getDrawableId(getContext(), resName);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_indicator;
    }

    @Override
    public void putArguments(StaticIndicator staticIndicator)
    {
        Bundle args = new Bundle();
        args.putInt("id", staticIndicator.getId());
        setArguments(args);
    }

    @Override
    public void setUserVisibleHint(boolean isVisible)
    {
        super.setUserVisibleHint(isVisible);

        // The hint can arrive before the view exists and ivIndicatorImage is bound, so in that
        // case the swap waits for bindItem.
        if (getView() != null) updateImage();
    }

    @Override
    protected void bindItem(StaticIndicator staticIndicator)
    {
        Context context = getContext();

        // Without a context the drawables are not loaded and the image is left unchanged.
        if (context != null)
        {
            activeDrawable = androidx.core.content.ContextCompat.getDrawable(context, getActiveImageResId(staticIndicator));
            inactiveDrawable = androidx.core.content.ContextCompat.getDrawable(context, getImageResId(staticIndicator));

            updateImage();
        }
    }

    @Override
    public StaticIndicator loadItem(Bundle data)
    {
        // Only the id is stored in the arguments, so the indicator is looked up again from it.
        return StaticIndicator.getIndicatorById(data.getInt("id"));
    }
}
