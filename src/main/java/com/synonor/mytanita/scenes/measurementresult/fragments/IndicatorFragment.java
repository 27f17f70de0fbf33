package com.synonor.mytanita.scenes.measurementresult.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.synonor.mytanita.R;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.fragments.BaseItemFragment;
import com.synonor.mytanita.common.helpers.ViewUtils;

/**
 * Shows the indicator icon, using the active image while the fragment is reported visible and the
 * plain image otherwise.
 */
public class IndicatorFragment extends BaseItemFragment<StaticIndicator>
{

    ImageView ivIndicatorImage;

    private Drawable activeDrawable;
    private Drawable inactiveDrawable;

    private void updateImage()
    {
        ivIndicatorImage.setImageDrawable(Ib() ? activeDrawable : inactiveDrawable);
    }

    private int getActiveImageResId(StaticIndicator staticIndicator)
    {
        // Drawable names are built from the indicator resource name, so each indicator needs both
        // image variants.
        String resName = "measurement_results_active_" + staticIndicator.getResourceName();

        return ViewUtils.getDrawableId(Ma(), resName);
    }

    private int getImageResId(StaticIndicator staticIndicator)
    {
        String resName = "measurement_results_" + staticIndicator.getResourceName();

        return ViewUtils.getDrawableId(Ma(), resName);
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
        m(args);
    }

    /**
     * Visibility can change before the view exists; the image is updated only once a view is
     * present.
     */
    @Override
    public void v(boolean isVisible)
    {
        super.v(isVisible);

        if (bb() != null) updateImage();
    }

    @Override
    protected void bindItem(StaticIndicator staticIndicator)
    {
        Context context = Ma();

        // Both images are cached once here, so later visibility changes swap the images without
        // another lookup.
        if (context != null)
        {
            activeDrawable = b.g.a.a_2.c(context, getActiveImageResId(staticIndicator));
            inactiveDrawable = b.g.a.a_2.c(context, getImageResId(staticIndicator));

            updateImage();
        }
    }

    @Override
    public StaticIndicator loadItem(Bundle data)
    {
        return StaticIndicator.fromId(data.getInt("id"));
    }
}
