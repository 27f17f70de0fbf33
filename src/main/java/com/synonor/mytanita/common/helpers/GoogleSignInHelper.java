/*
 * Gives the older screens one shared GoogleFitManager and its fitness options. Both are made once
 * when the class loads and live for the whole process.
 */
package com.synonor.mytanita.common.helpers;

import com.google.android.gms.fitness.FitnessOptions;
import com.synonor.mytanita.common.managers.GoogleFitManager;

/**
 * The Google account access the older screens ask for: the Google Fit access of the main
 * GoogleFitManager.
 */
public final class GoogleSignInHelper {

    private static final GoogleSignInHelper INSTANCE = new GoogleSignInHelper();

    private final GoogleFitManager fitManager = new GoogleFitManager();

    private GoogleSignInHelper() {
    }

    public static GoogleSignInHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Gives the manager's FitnessOptions, not an account object; callers use it to ask for the Fit
     * access.
     */
    public FitnessOptions getAccount() {
        return fitManager.getFitnessOptions();
    }

    public GoogleFitManager getFitManager() {
        return fitManager;
    }
}
