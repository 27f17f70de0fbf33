/*
 * Shows the details of one measurement entry, chosen by the id extra, and lets the presenter
 * decide what to display. onCreate sets up the toolbar and asks the presenter to load the entry.
 * The presenter answers through the BodyPartDetailsView callbacks, which set the title, embed an
 * entry form in formContainer, or push a body balance, recommendation or judgement fragment into
 * the screen container. Clicks on the body balance image, body parts and values are forwarded back
 * to the presenter. showFragment pushes at most one fragment until back navigation clears the
 * fragmentOpened flag.
 */
package com.synonor.mytanita.scenes.bodypartdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.synonor.mytanita.R;
import com.synonor.mytanita.base.interfaces.ItemClickListener2;
import com.synonor.mytanita.base.mvp.BaseMvpActivity;
import com.synonor.mytanita.di.AppComponent;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.common.helpers.FragmentNavigator;
import com.synonor.mytanita.common.helpers.Recommendation;
import com.synonor.mytanita.models.MeasurementEntry;
import com.synonor.mytanita.models.MeasurementEntryBodyPart;
import com.synonor.mytanita.scenes.measurementresult.fragments.BodyBalanceFragment;
import com.synonor.mytanita.scenes.measurementresult.fragments.EntryBodyPartFragment;
import com.synonor.mytanita.scenes.measurementresult.fragments.JudgementFragment;
import com.synonor.mytanita.scenes.measurementresult.fragments.RecommendationFragment;

import java.util.List;

public class BodyPartDetailsActivity extends BaseMvpActivity<BodyPartDetailsView, BodyPartDetailsPresenter>
    implements BodyPartDetailsView, ItemClickListener2<Integer>, EntryBodyPartFragment.BodyPartListener {
  /** =========================================================
   *   Activity
   * ========================================================= */



  @Override
  protected int getLayoutId() {
    return R.layout.activity_body_part_details;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    // getSupportActionBar is non-null here only because setSupportActionBar was called just
    // before.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // A missing id extra passes -1 to the presenter's loadEntry.
    presenter.loadEntry(getIntent().getIntExtra("id", -1));
  }



  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
      // The toolbar up arrow takes the same path as the system back key, so the fragmentOpened
      // reset applies to both.
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }


  private void showFragment(Fragment fragment)
  {
    // Only the first of several show calls pushes a fragment until onBackPressed clears the flag,
    // so quick repeated taps do not stack duplicate fragments.
    if (!fragmentOpened) {
      fragmentOpened = true;
      FragmentNavigator.openFragment(fragment, getSupportFragmentManager(), R.id.screen, true);
    }
  }

  /** =========================================================
   *   BodyPartDetailsView
   * ========================================================= */
  public static Intent createIntent(Context c, int id) {
    // This extra key must match the one read in onCreate.
    Intent i = new Intent(c, BodyPartDetailsActivity.class);
    i.putExtra("id", id);
    return i;
  }

  @Override
  public void showGenericError()
  {
    reportError("Error occurred");
  }


  @Override
  public void onBackPressed()
  {
    try {
      // The flag is cleared before popping, so the next show call may push again even if the pop
      // throws.
      fragmentOpened = false;
      super.onBackPressed();
    } catch(IllegalStateException ex){
      // An IllegalStateException from the back handling is logged to Crashlytics and swallowed
      // instead of crashing the screen.
      Crashlytics.logException(ex);
    }
  }

  /** =========================================================
   *   Mvp
   * ========================================================= */
  @Override
  public BodyPartDetailsPresenter createPresenter(ActivityLifecycle lifeCycle, AppComponent appComponent)
  {
    return new BodyPartDetailsPresenter(lifeCycle, appComponent);
  }

  @Override
  public void showIndicator(StaticIndicator indicator) {
    getSupportActionBar().setTitle(indicator.getName(this));
  }

  @Override
  public void showBodyParts(List<MeasurementEntryBodyPart> bodyParts) {
    showFragment(BodyBalanceFragment.newInstance(bodyParts));
  }

  public void bodyBalanceClicked() {
    presenter.onBodyBalanceClicked();
  }

  @Override
  public void showEntryForm(MeasurementEntry entry) {
    // The form goes into formContainer through openFragmentInContainer rather than showFragment,
    // so the fragmentOpened guard does not apply to it. This activity receives both its value
    // selections and its body part clicks.
    EntryBodyPartFragment fragmentForm = new EntryBodyPartFragment();
    fragmentForm.putArguments(entry);
    fragmentForm.setFooterHidden(true);
    fragmentForm.setOnValueSelectedListener(this);
    fragmentForm.setListener(this);
    FragmentNavigator.openFragmentInContainer(fragmentForm, getSupportFragmentManager(), R.id.formContainer, false, false);
  }

  @Override
  public void showRecommendations(StaticIndicator indicator,
                                  List<Recommendation.Range> ranges, WeightUnit weightUnit, Recommendation.Range rest) {
    // The title is the indicator name, a space, and the localised recommendation ranges text.
    showFragment(RecommendationFragment.newInstance(indicator.getName(this)  + " " + getString(R.string.results_measurement_recommendation_ranges), indicator, weightUnit, rest, ranges));
  }

  @Override
  public void showJudgement(MeasurementEntry entry, WeightUnit weightUnit) {
    showFragment(JudgementFragment.newInstance(entry, weightUnit));
  }

  @Override
  public void onBodyPartClick(int part, String label) {
    // The part index and label are dropped; only the fact of the click reaches the presenter.
    presenter.onBodyPartClicked();
  }

  @Override
  public void onValueSelected(Integer value) {
    // The selected value is dropped; the presenter receives only the event.
    presenter.onValueSelected();
  }
}
