// Stand-in for com.google.android.gms.fitness.ConfigClient (Google Fit's configuration API):
// disableFit ends the app's use of Google Fit for the account; the data it wrote stays stored,
// as with the real service.
package com.google.android.gms.fitness;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigClient {
    private final GoogleSignInAccount account;

    ConfigClient(@NonNull GoogleSignInAccount account) {
        this.account = account;
    }

    @NonNull
    public Task<Void> disableFit() {
        // Only logs and succeeds at once, unlike the real service call.
        Log.i("GoogleFit", "Google Fit disabled for " + account.getEmail());
        return Tasks.forResult(null);
    }
}
