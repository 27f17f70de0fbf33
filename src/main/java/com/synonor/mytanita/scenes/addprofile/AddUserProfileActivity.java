/*
 * Hosts a profile form fragment for adding a user profile and asks before discarding entered data
 * on back navigation. onCreate finds the fragment in the layout and hooks the back image to
 * onClick, which goes through onBackPressed. When the form reports valid input, a confirmation
 * dialog is shown, and only its confirm action runs the superclass back handling. When the
 * fragment reports an action through ActionListener, the screen sets RESULT_OK only if it was
 * started with an add_profile extra, then closes.
 */
package com.synonor.mytanita.scenes.addprofile;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.synonor.mytanita.R;
import com.synonor.mytanita.base.mvp.BaseMvpActivity;
import com.synonor.mytanita.base.mvp.BasePresenter;
import com.synonor.mytanita.base.mvp.presenter.AbstractPresenter;
import com.synonor.mytanita.di.AppComponent;
import com.synonor.mytanita.common.enums.Action;
import com.synonor.mytanita.common.fragments.ProfileTabFragment;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.common.helpers.DialogHelper;
import com.synonor.mytanita.scenes.login.listeners.ActionListener;

public class AddUserProfileActivity extends BaseMvpActivity implements ActionListener, View.OnClickListener {

    private ProfileTabFragment profileFragment;


    @Override
    public void onBackPressed()
    {
      // Valid input counts as unsaved work. A null fragment or invalid input goes straight back
      // without asking.
      if(profileFragment != null && profileFragment.isInputValid()) {
        DialogHelper.showConfirmationDialog(this, getString(R.string.manage_profiles_confirm_discarding_unsaved_changes), null, null,
            new DialogHelper.DialogListener() {
              @Override
              public void actionConfirmed()
              {
                // The qualified super call is needed because a plain onBackPressed() here would
                // re-enter this override and show the dialog again.
                AddUserProfileActivity.super.onBackPressed();
              }
            });
      } else {
        super.onBackPressed();
      }
    }


  /** =========================================================
   *   Contract
   * ========================================================= */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.manage_profiles_back_button) {
          onBackPressed();
        }
    }

    /**
     * Package-private so the binding class can assign it. It must already be bound when onCreate
     * registers the click listener, or that call throws.
     */
    ImageView manageProfilesBackButton;


    /** =========================================================
    *   Activity
    * ========================================================= */

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_add_user_profile;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The fragment comes from the layout's fgContent container, and the cast fails if a
        // different fragment type sits there.
        profileFragment = (ProfileTabFragment) getSupportFragmentManager().findFragmentById(R.id.fgContent);
        manageProfilesBackButton.setOnClickListener(this);
    }


    /** =========================================================
     *   Mvp
     * ========================================================= */
    @Override
    public void showError(String text)
    {
    }

    @Override
    public BasePresenter createPresenter(ActivityLifecycle lifeCycle, AppComponent appComponent)
    {
        return new AbstractPresenter<>(lifeCycle, appComponent);
    }


    /** =========================================================
     *   ActionListener
     * ========================================================= */
    @Override
    public void onActionSelected(Action action)
    {
      // Without the add_profile extra no result is set, so the caller sees the default cancelled
      // result.
      if(getIntent().hasExtra("add_profile")) {
        setResult(RESULT_OK);
      }
      closeScreen();
    }
}
