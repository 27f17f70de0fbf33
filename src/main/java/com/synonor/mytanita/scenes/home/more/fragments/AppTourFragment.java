/*
 * Shows one tour page and carries that page through the fragment's argument Bundle. bindTour fills
 * the image, title and description views, which the companion binding class assigns. saveArguments
 * writes the page's resource ids and start position under four fixed keys, and restoreTour reads
 * the same keys back into a new TourPage, so any key renamed in one must be renamed in the other.
 */
package com.synonor.mytanita.scenes.home.more.fragments;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.synonor.mytanita.R;
import com.synonor.mytanita.common.fragments.BaseItemFragment;
import com.synonor.mytanita.common.helpers.TourPage;

public class AppTourFragment extends BaseItemFragment<TourPage> {

    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.fragment_app_tour;
    }

    ImageView ivImage;

    TextView tvTitle;

    TextView tvDescription;

    @Override
    protected void bindTour(TourPage tour) {
        ivImage.setImageResource(tour.getImageRes());
        tvTitle.setText(tour.getTitle(getContext()));
        // The description text is parsed as HTML, so its markup shows as styled text rather than
        // as literal tags.
        tvDescription.setText(Html.fromHtml(tour.getDescription(getContext())));
    }

    @Override
    public void saveArguments(TourPage tourPage) {
        Bundle args = new Bundle();

        args.putInt("title", tourPage.getTitleRes());
        args.putInt("description", tourPage.getDescriptionRes());
        args.putInt("image", tourPage.getImageRes());
        args.putInt("startPosition", tourPage.getStartPosition());
        setArguments(args);
    }

    @Override
    public TourPage restoreTour(Bundle arguments) {
        // Bundle.getInt returns 0 for a missing key, so arguments that were never saved come back
        // as a TourPage built from zeros.
        int title = arguments.getInt("title");
        int description = arguments.getInt("description");
        int image = arguments.getInt("image");
        int startPosition = arguments.getInt("startPosition");

        return new TourPage(title, description, image, startPosition);
    }
}
