/*
 * Puts a fragment into a container of the screen in one committed transaction. replaceFragment and
 * openFragment differ only in whether the change fades, and the back stack entry is the caller's
 * choice.
 */
package com.synonor.mytanita.common.helpers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows a fragment in a container of the screen, optionally on the back stack.
 */
public final class FragmentNavigator {

    private FragmentNavigator() {
    }

    public static void replaceFragment(Fragment fragment, FragmentManager manager, int containerId, boolean addToBackStack) {
        openFragmentInContainer(fragment, manager, containerId, addToBackStack, false);
    }

    /**
     * Opens the fragment over the container, faded in.
     */
    public static void openFragment(Fragment fragment, FragmentManager manager, int containerId, boolean addToBackStack) {
        openFragmentInContainer(fragment, manager, containerId, addToBackStack, true);
    }

    /**
     * Replace removes whatever fragment the container holds; with addToBackStack, Back undoes this
     * transaction and brings that fragment back.
     */
    public static void openFragmentInContainer(Fragment fragment, FragmentManager manager, int containerId,
                                               boolean addToBackStack, boolean animate) {
        FragmentTransaction transaction = manager.beginTransaction();
        if (animate) {
            // The four animations cover entering, leaving and both directions of a back-stack pop,
            // so going back also fades.
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out);
        }
        transaction.replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // Commits even after the activity saved its state, so no exception is thrown then, but the
        // change can be lost if that state is restored later.
        transaction.commitAllowingStateLoss();
    }
}
