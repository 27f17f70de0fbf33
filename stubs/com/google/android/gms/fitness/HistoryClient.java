// Stand-in for com.google.android.gms.fitness.HistoryClient (Google Fit's history API): it keeps
// the data sets the app inserts in memory, per signed-in account, for as long as the process
// lives. Permissions are left to GoogleSignIn (play-services-auth), which the app asks first.
package com.google.android.gms.fitness;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryClient {
    private static final String TAG = "GoogleFit";

    /** Inserted data sets by account key, for the life of the process. */
    private static final Map<String, List<DataSet>> sStore = new HashMap<>();

    private final GoogleSignInAccount account;

    HistoryClient(@NonNull GoogleSignInAccount account) {
        this.account = account;
    }

    /** Stores the data set for this client's account. */
    @NonNull
    public Task<Void> insertData(@NonNull DataSet dataSet) {
        // Kept only in this process's memory, with no permission check, where the real call
        // uploads the set to Google Fit.
        synchronized (sStore) {
            List<DataSet> sets = sStore.get(keyOf(account));
            if (sets == null) {
                sets = new ArrayList<>();
                sStore.put(keyOf(account), sets);
            }
            sets.add(dataSet);
        }
        Log.i(TAG, "Inserted " + dataSet);
        return Tasks.forResult(null);
    }

    /**
     * The data sets inserted so far for this client's account, oldest first. Not in the real API:
     * it lets a test see what the app wrote to the service.
     */
    @NonNull
    public List<DataSet> getInsertedDataSets() {
        synchronized (sStore) {
            List<DataSet> sets = sStore.get(keyOf(account));
            return sets == null ? Collections.<DataSet>emptyList() : new ArrayList<>(sets);
        }
    }

    private static String keyOf(GoogleSignInAccount account) {
        String id = account.getId();
        if (id == null) {
            id = account.getEmail();
        }
        return id == null ? "" : id;
    }
}
