/*
 * Shows the results of one measurement in two linked pagers: a swipe-locked indicator strip on top
 * and a main pager of entries. The presenter loads the measurement from the measurementId intent
 * extra. Selecting a main page moves the strip, updates both adapters' selection and tells the
 * presenter; tapping an indicator item pages the main pager. Clicks are forwarded to the
 * presenter, which calls back view methods to open detail fragments, toggle an alternate result
 * view, show the target-reached panel or share. Detail fragments go into formContainer one at a
 * time, guarded by fragmentShown, which a back press resets.
 */
package com.synonor.mytanita.scenes.measurementresult;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.synonor.mytanita.R;
import com.synonor.mytanita.base.listeners.OnItemClickListener;
import com.synonor.mytanita.base.mvp.BaseMvpActivity;
import com.synonor.mytanita.di.AppComponent;
import com.synonor.mytanita.core.resources.ResourceProvider;
import com.synonor.mytanita.common.enums.StaticDevice;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.helpers.Analytics;
import com.synonor.mytanita.common.helpers.FragmentNavigator;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.common.helpers.Recommendation;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.common.views.LockableViewPager;
import com.synonor.mytanita.models.Measurement;
import com.synonor.mytanita.models.MeasurementEntry;
import com.synonor.mytanita.models.MeasurementEntryBodyPart;
import com.synonor.mytanita.models.Target;
import com.synonor.mytanita.scenes.bodypartdetails.BodyPartDetailsActivity;
import com.synonor.mytanita.scenes.measurementfinish.MeasurementFinishActivity;
import com.synonor.mytanita.scenes.measurementresult.adapters.IndicatorPagerAdapter;
import com.synonor.mytanita.scenes.measurementresult.adapters.ResultPagerAdapter;
import com.synonor.mytanita.scenes.measurementresult.fragments.AlternateResultFragment;
import com.synonor.mytanita.scenes.measurementresult.fragments.BodyBalanceFragment;
import com.synonor.mytanita.scenes.measurementresult.fragments.EntryBodyPartFragment;
import com.synonor.mytanita.scenes.measurementresult.fragments.JudgementFragment;
import com.synonor.mytanita.scenes.measurementresult.fragments.RecommendationFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * The activity is its own page-change listener for the main pager, and the item click and
 * body-part listener handed to the main adapter.
 */
public class MeasurementResultActivity extends BaseMvpActivity<MeasurementResultView,
        MeasurementResultPresenter> implements MeasurementResultView, ViewPager.OnPageChangeListener,
        OnItemClickListener<Integer>, EntryBodyPartFragment.BodyPartListener {

    private IndicatorPagerAdapter indicatorAdapter;
    private ResultPagerAdapter mainAdapter;

    ImageView ivResultToggle;
    ImageView ivBodyBalance;

    LockableViewPager indicatorPager;
    ViewPager mainPager;

    View congratzView;
    TextView tvTargetValue;
    TextView tvCurrentValue;
    TextView tvResultValue;
    TextView tvResultUnit;
    TextView tvIndicatorName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int width = getResources().getDisplayMetrics().widthPixels;
        // The strip is sized as if five indicator items fit across the screen width.
        float itemWidth = width / 5.0f;
        float halfItemWidth = itemWidth / 2.0f;

        // Indicator pager - it's always paired with the main pager
        indicatorPager.setSwipeLocked(true);
        // Pages are separated by half an item width.
        indicatorPager.setPageMargin((int) halfItemWidth);
        // Left padding places the current page a quarter item left of screen center; e.g. width
        // 1080 gives itemWidth 216, margin 108 and padding round(540 - 54) = 486. width / 2 is
        // integer division, so an odd width such as 1081 still gives 540.
        indicatorPager.setPadding(Math.round((width / 2) - itemWidth / 4.0f), 0, 0, 0);

        // Falls back to -1 when the intent has no measurementId extra.
        presenter.loadMeasurement(getIntent().getIntExtra("measurementId", -1));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_measurement_result;
    }

    @Override
    public MeasurementResultPresenter createPresenter(ActivityLifecycle lifecycle, AppComponent component) {
        return new MeasurementResultPresenter(lifecycle, component,
                new ResourceProvider(getResources(), getPackageName()));
    }

    @Override
    public void showResults(List<MeasurementEntry> entries, List<StaticIndicator> todayInd) {

        // With fewer than four indicators no indicator adapter is built, so the strip gets no
        // pages and indicatorAdapter stays null unless an earlier call set it.
        if (todayInd.size() >= 4) {
            // create indicator adapter
            indicatorAdapter = new IndicatorPagerAdapter(getSupportFragmentManager(), todayInd);
            // A tap on an indicator item pages the main pager; its onPageSelected callback then
            // moves the strip and updates both selections.
            indicatorAdapter.setOnIndicatorClickListener(mainPager::setCurrentItem);

            // Keeps at most ten pages alive on each side of the current one, and fewer when there
            // are fewer other indicators; e.g. 6 indicators give 5 and 15 give 10. The size here
            // is at least 4, so the limit is at least 3.
            indicatorPager.setOffscreenPageLimit(Math.min(10, todayInd.size() - 1));
            indicatorPager.setAdapter(indicatorAdapter);
            indicatorPager.setCurrentItem(indicatorAdapter.getSelectedPosition());
        }

        // create main adapter
        mainAdapter = new ResultPagerAdapter(getSupportFragmentManager(), entries);
        mainAdapter.setOnItemClickListener(this); // click event
        mainAdapter.setBodyPartListener(this);

        // Registered before setCurrentItem, so an initial page change reaches onPageSelected and
        // the presenter.
        mainPager.addOnPageChangeListener(this); // page changes
        mainPager.setAdapter(mainAdapter);
        mainPager.setCurrentItem(mainAdapter.getSelectedPosition());
    }

    @Override
    public void showError() {
        showMessage(getString(R.string.general_error_message));
    }

    // OnPageChange listener
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // no implementation
    }

    // OnPageChange listener
    @Override
    public void onPageScrollStateChanged(int position) {
    }

    /**
     * Selects the indicator at the given position (by swiping or tapping indicator items on measurement result screen)
     *
     * @param position
     *            Position of the selected indicator object (0 - first indicator in the list that is currently shown)
     */
    @Override
    public void onPageSelected(int position) {
        // unbind sets indicatorPager to null, so a page callback after that is only logged and
        // changes nothing.
        if (indicatorPager != null) {
            indicatorPager.setCurrentItem(position);

            // Null when showResults skipped the indicator adapter because there were fewer than
            // four indicators.
            if (indicatorAdapter != null) {
                indicatorAdapter.setSelectedPosition(position);
            }

            // set the new active entry in the main adapter
            mainAdapter.setSelectedPosition(position);

            // The presenter gets the entry on the new page, looked up from the main adapter, not
            // the index.
            presenter.onIndicatorSelected(mainAdapter.getEntry(position));
        } else {
            Crashlytics.logException(new Exception("Indicator pager is null"));
        }
    }

    /**
     * Shows or hides the body balance button.
     *
     * @param visible
     *            <code>true</code> if is visible, <code>false</code> if hidden
     */
    @Override
    public void setBodyBalanceVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        ivBodyBalance.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Cleared before super handles back, so showFragment will open a detail fragment again.
        fragmentShown = false;
        super.onBackPressed();
    }

    /**
     * Single click handler for the views wired in the binding class; an id not listed here does
     * nothing.
     */
    public void onClick(View clicked) {
        switch (clicked.getId()) {
        case R.id.results_measurement_finish:
            presenter.onFinishClicked();
            break;
        case R.id.results_measurement_list_view_icon:
            presenter.onToggleResultClicked();
            break;
        case R.id.results_measurement_body_balance_view_icon:
            // Body balance works on the entry of the currently selected main page.
            presenter.onBodyBalanceClicked(mainAdapter.getSelectedEntry());
            break;
        case R.id.btnDone:
            // Done bypasses the presenter and opens the finish screen straight away.
            openFinishScreen();
            break;
        case R.id.ivShareFB:
            presenter.onShareFacebookClicked();
            break;
        case R.id.ivShareWA:
            presenter.onShareWhatsAppClicked();
            break;
        case R.id.ivShareTwitter:
            presenter.onShareTwitterClicked();
            break;
        default:
        }
    }

    @Override
    public void showJudgement(MeasurementEntry entry, WeightUnit weightUnit) {
        JudgementFragment jf = JudgementFragment.newInstance(entry, weightUnit);
        showFragment(jf);
    }

    @Override
    public void showBodyBalance(List<MeasurementEntryBodyPart> parts) {
        BodyBalanceFragment fragment = BodyBalanceFragment.newInstance(parts);
        showFragment(fragment);
    }

    @Override
    public void showRecommendation(StaticIndicator indicator, List<Recommendation.Range> targetPage, WeightUnit weightUnit, Recommendation.Range currentRange) {
        // The title is the indicator's name, a space, then the ranges label string.
        RecommendationFragment fragment = RecommendationFragment.newInstance(indicator.getName(this) + " "
                + getString(R.string.results_measurement_recommendation_ranges), indicator, weightUnit, currentRange, targetPage);
        showFragment(fragment);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showTargetReached(MeasurementEntry latestEntry, Target target, WeightUnit unit) {
        // Tracked each time the view is told that the target is reached.
        Analytics.getInstance().trackEvent("Target reached");

        StaticIndicator indicator = target.getIndicator();
        tvCurrentValue.setText(ViewUtils.formatEntryValue(this, latestEntry, unit));
        tvTargetValue.setText(ViewUtils.formatValue(this, target.getValue(), indicator, unit));
        // Current value minus target; e.g. current 72.4 and target 70 give about 2.4, shown with a
        // leading "+", while a negative or zero result gets no added mark.
        double result = latestEntry.getValue() - target.getValue();
        String mark = result > 0 ? "+" : "";
        tvResultValue.setText(mark + ViewUtils.formatValueWithUnit(this, result, indicator, unit, false));
        // The unit label sits in its own view and is named from the indicator's value type for the
        // weight unit's unit system.
        tvResultUnit.setText(indicator.getValueType().getUnitName(this, unit.getUnitSystem()));
        tvIndicatorName.setText(indicator.getName(this));
        // The congratulations panel is only made visible here; nothing in this class hides it
        // again.
        congratzView.setVisibility(View.VISIBLE);
    }

    @Override
    public void toggleResultView(Measurement measurement, WeightUnit unit) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment current = fm.findFragmentById(R.id.resultContent);
        // Without an alternate fragment in the result container the main view is showing, so the
        // alternate view is opened; otherwise it is removed again.
        if (!(current instanceof AlternateResultFragment)) {
            AlternateResultFragment arf = AlternateResultFragment.newInstance(measurement, unit);
            // Added without the back stack, so the toggle stays separate from the form container.
            FragmentNavigator.replaceFragment(arf, getSupportFragmentManager(), R.id.resultContent, false);
            // The toggle icon switches drawable to mark that the alternate view is open.
            ivResultToggle.setImageResource(ViewUtils.getDrawableId(this, "result_measurement_hexagon_view"));
        } else {
            ivResultToggle.setImageResource(ViewUtils.getDrawableId(this, "result_measurement_list_view"));
            // The alternate fragment is removed directly, with no back-stack entry to pop.
            fm.beginTransaction().remove(current).commit();
        }
    }

    @Override
    public String formatValue(Double value, StaticIndicator indicator, WeightUnit unit) {
        // Exposes ViewUtils formatting through the view interface, supplying this activity as the
        // Context.
        return ViewUtils.formatValue(this, value, indicator, unit);
    }

    private void showFragment(Fragment fragment) {
        // Only one detail fragment is shown at a time: while fragmentShown is true, later requests
        // are dropped, not queued, until onBackPressed resets it.
        if (!fragmentShown) {
            fragmentShown = true;
            // Added to the back stack, so back pops it, and onBackPressed clears the flag first.
            FragmentNavigator.replaceFragment(fragment, getSupportFragmentManager(), R.id.formContainer, true);
        }
    }

    /**
     * Shows a Facebook share dialog with the sharing text for the measured device.
     *
     * @param device
     *            The measured device
     * @param shareText
     *            Text appended to the sharing message
     */
    @Override
    public void shareOnFacebook(StaticDevice device, String shareText) {
        String text = getShareMessage(device);
        text += shareText;

        // The quote carries the device message plus shareText; the link and the #SCALES hashtag
        // are the same for every share.
        ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse("http://scales.example/")).setQuote(text)
                .setShareHashtag(new ShareHashtag.Builder().setHashtag("#SCALES").build())
                .build();

        // show dialog
        ShareDialog.show(this, content);
    }

    /**
     * Shares current measurement to WhatsApp.
     *
     * @param device
     *            The measured device
     * @param shareText
     *            Text appended to the sharing message
     */
    @Override
    public void shareOnWhatsApp(StaticDevice device, String shareText) {
        // The app is checked first, so a missing app gets a message instead of an intent that
        // cannot resolve.
        if (ViewUtils.isAppInstalled(this, "com.whatsapp")) {
            String message = getShareMessage(device);
            message += shareText;

            Intent whatsappIntent = new Intent();
            whatsappIntent.setAction(Intent.ACTION_SEND);
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, message);
            whatsappIntent.setType("text/plain");
            // setPackage limits the send intent to WhatsApp, so no other app can handle it.
            whatsappIntent.setPackage("com.whatsapp");
            try {
                startActivity(whatsappIntent);
            } catch (ActivityNotFoundException ex) {
                Crashlytics.logException(ex);
                showAlert(getString(R.string.general_error_message), true);
            }
        } else {
            showMessage(getString(R.string.single_measurement_whatsapp_not_installed));
        }
    }

    /**
     * Shares current measurement to Twitter.
     *
     * @param device
     *            The measured device
     * @param shareText
     *            Text appended to the sharing message
     */
    @Override
    public void shareOnTwitter(StaticDevice device, String shareText) {
        try {
            if (ViewUtils.isAppInstalled(this, "com.twitter.android")) {
                String text = getShareMessage(device);
                text += shareText;

                // encode message and create the url for the intent
                String urlString = String.format("https://twitter.com/intent/tweet?text=%s",
                        URLEncoder.encode(text, "UTF-8"));

                // The tweet-intent URL is opened with ACTION_VIEW, restricted to the Twitter app
                // package.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                intent.setPackage("com.twitter.android");
                startActivity(intent);
            } else {
                showMessage(getString(R.string.twitter_not_installed));
            }
        } catch (UnsupportedEncodingException ex) {
            Crashlytics.logException(ex);
        }
    }

    private String getShareMessage(StaticDevice device) {
        // Fills the sharing_text string with the localized device type and device name, then
        // appends two newlines so shareText starts a new paragraph; e.g. shareText "X" yields the
        // filled text, a blank line, then X.
        return getString(R.string.sharing_text, device.getDeviceType().getLocalizedName(this), getString(device.getDeviceNameRes())) + "\n\n";
    }

    @Override
    public void openFinishScreen() {
        startActivity(new Intent(this, MeasurementFinishActivity.class));
        finishScreen();
    }

    @Override
    public void openBodyPartDetails(MeasurementEntry entry) {
        // Only the entry id is passed to the details screen.
        startActivity(BodyPartDetailsActivity.createIntent(this, entry.getId()));
    }

    @Override
    public void onItemClick(Integer position) {
        // position is the main adapter index of the clicked entry, and it is mapped to the entry
        // before it reaches the presenter.
        presenter.onEntryClicked(mainAdapter.getEntry(position));
    }

    @Override
    public void onBodyPartClick(int position, String bodyPartName) {
        // The presenter receives the entry of the page at position.
        presenter.onBodyPartClicked(mainAdapter.getEntry(position));
    }
}
