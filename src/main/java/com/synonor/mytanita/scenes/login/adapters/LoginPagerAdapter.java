/*
 * Supplies the two pages of the login pager and, when the host is an activity, reports a
 * successful sign-in to it once. The constructor registers an observer on the view model's
 * registration action. The first LoggedIn state stores the user with the password currently held
 * by the login form, then calls handleAction with LOGIN. getItem builds a new fragment on every
 * call: position 0 is the sign-in form, and any other position is the profile form.
 */
package com.synonor.mytanita.scenes.login.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.synonor.mytanita.common.enums.Action;
import com.synonor.mytanita.common.fragments.ProfileTabFragment;
import com.synonor.mytanita.common.helpers.ActivityHelper;
import com.synonor.mytanita.scenes.login.listeners.ActionListener;
import com.synonor.mytanita.ui.fragments.auth.LoginFragment;
import com.synonor.mytanita.viewModels.AuthViewModel;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

/**
 * The pages of the login screen: the sign-in form (the main LoginFragment, on the host's
 * AuthViewModel) and the form of a local profile. A sign-in keeps the account in the older
 * database and tells the host LOGIN.
 */
public class LoginPagerAdapter extends FragmentPagerAdapter {

    /**
     * Keeps LOGIN from being reported twice, because the observer can receive LoggedIn more than
     * once while the activity is alive.
     */
    private boolean signedIn;

    public LoginPagerAdapter(FragmentManager fragmentManager, ActionListener listener) {
        // Only the page on screen is resumed; the other page stays at a lower lifecycle state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Only a FragmentActivity host gets the observer, so any other listener is never told
        // LOGIN by this adapter.
        if (listener instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) listener;
            // The view model is scoped to the activity, so the observer sees the same state as
            // anything else that uses this activity's AuthViewModel.
            AuthViewModel viewModel = ViewModelCompat.getViewModel(activity, AuthViewModel.class);
            viewModel.getRegistrationAction().observe(activity, state -> {
                if (state instanceof AuthViewModel.AuthStates.LoggedIn && !signedIn) {
                    signedIn = true;
                    // The password is read from the form when the state changes, so the form must
                    // still hold the typed value at that moment.
                    new ActivityHelper(activity).saveSignedInUser(viewModel.getLoginForm().getPassword().getValue());
                    listener.handleAction(Action.LOGIN);
                }
            });
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new LoginFragment() : new ProfileTabFragment();
    }

    @Override
    public int getCount() {
        // Must match the two branches of getItem; a larger count would only add more profile
        // pages.
        return 2;
    }
}
