/*
 * Builds an account-creation request from a local profile and sends it through the repository,
 * blocking until the suspending call completes. Unit codes are turned into their display labels on
 * the way.
 */
package com.synonor.mytanita.apiservices.clients;

import android.content.Context;

import com.synonor.mytanita.R;
import com.synonor.mytanita.common.helpers.ActivityHelper;
import com.synonor.mytanita.model.requestModels.CreateUserRequest;
import com.synonor.mytanita.models.UserProfile;
import com.synonor.mytanita.repository.UserRepository;

import org.koin.java.KoinJavaComponent;

/**
 * The older screens' user calls on the server, through the main UserRepository (the app's one REST
 * client). Calls block: run them off the main thread.
 */
public class UserApiClient {

    /**
     * Creates the online account for the e-mail and password, with the profile's data as its
     * first profile; the server mails the activation link.
     */
    public void register(String email, String password, UserProfile profile) throws InterruptedException {
        // The context and repository are fetched from Koin on each call, so the client keeps no
        // state of its own but needs Koin started first.
        Context context = KoinJavaComponent.get(Context.class);
        // A profile order below 1 is sent as 1. For example, a profile with order 0 registers as
        // the account's profile 1.
        CreateUserRequest request = new CreateUserRequest(email, password, profile.getName(),
                profile.getHeight().floatValue(), profile.getBirthday(), profile.getActivityLevel(), profile.getSexForAPI(),
                Math.max(profile.getProfileOrder(), 1), profile.getStepsLengthWalking(), profile.getStepsLengthRunning(), true,
                label(context, profile.getWeightUnit()), "regular_user", label(context, profile.getLengthUnit()));
        UserRepository repository = KoinJavaComponent.get(UserRepository.class);
        // await runs the suspending repository call to completion on this thread, and an exception
        // from it propagates out of register.
        ActivityHelper.await((scope, continuation) -> repository.createUser(request, continuation));
    }

    /**
     * The unit label the main request turns back into the unit's code.
     */
    private static String label(Context context, String unit) {
        if ("lb".equals(unit)) return context.getString(R.string.unit_lb);
        if ("st_lb".equals(unit)) return context.getString(R.string.unit_st_lb);
        if ("ft_in".equals(unit)) return context.getString(R.string.unit_ft_in);
        if ("in".equals(unit)) return context.getString(R.string.unit_in);
        // Codes without a label here, such as "kg" or "cm", pass through unchanged, and a null
        // unit becomes an empty string.
        return unit == null ? "" : unit;
    }
}
