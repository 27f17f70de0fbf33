// Stand-in for com.google.android.gms.fitness.Fitness (Google Fit): the entry point that hands out
// the clients of the service for a signed-in account. The service itself is kept in memory by
// the clients (see HistoryClient).
package com.google.android.gms.fitness;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class Fitness {
    private Fitness() {
    }

    @NonNull
    public static HistoryClient getHistoryClient(@NonNull Context context,
            @NonNull GoogleSignInAccount account) {
        // Ignores the context, which the real client uses to reach the service.
        return new HistoryClient(account);
    }

    @NonNull
    public static ConfigClient getConfigClient(@NonNull Context context,
            @NonNull GoogleSignInAccount account) {
        return new ConfigClient(account);
    }
}
