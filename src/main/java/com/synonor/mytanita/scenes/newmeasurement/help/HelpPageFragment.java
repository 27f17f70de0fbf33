/*
 * Renders a single help page, setting its image, title and description from a HelpPage item.
 * putArguments saves only the page's start position and device name into the fragment arguments.
 * loadItem rebuilds a HelpPage from those two values, so nothing else about the page survives in
 * the arguments.
 */
package com.synonor.mytanita.scenes.newmeasurement.help;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.synonor.mytanita.R;
import com.synonor.mytanita.common.fragments.BaseItemFragment;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.scenes.newmeasurement.models.HelpPage;

public class HelpPageFragment
        extends BaseItemFragment<HelpPage> {
    //---------------------------------------------------------------------------
    //region Fields
    //---------------------------------------------------------------------------
    ImageView ivImage;
    /**
     * ivImage, tvTitle and tvDescription are assigned and later set to null by
     * HelpPageFragment_ViewBinding.
     */
    TextView  tvTitle;
    TextView  tvDescription;

    //endregion -----------------------------------------------------------------

    //---------------------------------------------------------------------------
    //region BaseItemFragment
    //---------------------------------------------------------------------------
    @Override
    protected void bindItem(HelpPage helpPage) {
        Context context = getContext();
        // The image, title and description values from the HelpPage are resolved into a drawable
        // and strings through ViewUtils, using the fragment's context.
        ivImage.setImageResource(ViewUtils.getDrawableResId(context, helpPage.getImage()));
        tvTitle.setText(ViewUtils.getStringResource(context, helpPage.getTitle()));
        tvDescription.setText(ViewUtils.getStringResource(context, helpPage.getDescription()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help_page;
    }

    @Override
    public void putArguments(HelpPage helpPage) {
        Bundle bundle = new Bundle();
        // The keys "startPosition" and "device" must match the ones read in loadItem.
        bundle.putInt("startPosition", helpPage.getStartPosition());
        bundle.putString("device", helpPage.getDeviceName());
        setArguments(bundle);
    }

    @Override
    public HelpPage loadItem(Bundle bundle) {
        // A missing key gives 0 for the start position and null for the device name.
        int startPosition = bundle.getInt("startPosition");
        String device     = bundle.getString("device");

        return new HelpPage(startPosition, device);
    }
    //endregion -----------------------------------------------------------------
}
