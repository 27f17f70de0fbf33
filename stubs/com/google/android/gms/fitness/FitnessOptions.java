// Stand-in for com.google.android.gms.fitness.FitnessOptions (Google Fit): the data types and the
// access (read or write) an app asks for; as a GoogleSignInOptionsExtension (play-services-auth)
// it names the OAuth scopes GoogleSignIn asks the user for and checks on the account.
package com.google.android.gms.fitness;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final Set<String> scopeUris;

    private FitnessOptions(Set<String> scopeUris) {
        this.scopeUris = scopeUris;
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return GoogleSignInOptionsExtension.FITNESS;
    }

    @NonNull
    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> scopes = new ArrayList<>();
        for (String uri : scopeUris) {
            scopes.add(new Scope(uri));
        }
        return scopes;
    }

    @NonNull
    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    /** The OAuth scope that reads or writes a data type, as Google Fit groups them. */
    private static String scopeOf(DataType dataType, boolean write) {
        final String group;
        if (dataType == DataType.TYPE_WEIGHT || dataType == DataType.TYPE_BODY_FAT_PERCENTAGE
                || dataType == DataType.TYPE_BASAL_METABOLIC_RATE) {
            group = "body";
        } else if (dataType == DataType.TYPE_HEART_RATE_BPM) {
            group = "heart_rate";
        } else {
            group = "activity";
        }
        return "https://www.googleapis.com/auth/fitness." + group + (write ? ".write" : ".read");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FitnessOptions && ((FitnessOptions) o).scopeUris.equals(scopeUris);
    }

    @Override
    public int hashCode() {
        return scopeUris.hashCode();
    }

    public static final class Builder {
        private final Set<String> scopeUris = new LinkedHashSet<>();

        Builder() {
        }

        /** Asks for read (ACCESS_READ) or write (ACCESS_WRITE) access to a data type. */
        @NonNull
        public Builder addDataType(@NonNull DataType dataType, int access) {
            if (access != ACCESS_READ && access != ACCESS_WRITE) {
                throw new IllegalArgumentException("Valid access types are FitnessOptions.ACCESS_READ or FitnessOptions.ACCESS_WRITE");
            }
            scopeUris.add(scopeOf(dataType, access == ACCESS_WRITE));
            return this;
        }

        @NonNull
        public FitnessOptions build() {
            return new FitnessOptions(new LinkedHashSet<>(scopeUris));
        }
    }
}
