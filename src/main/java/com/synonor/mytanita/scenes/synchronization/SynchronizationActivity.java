/*
 * Runs helper.importProfiles through the same helper's execute while a status text shows, then
 * routes on the outcome. The profile count in the result isn't used. Both outcomes start another
 * screen and end this one, so back doesn't return here.
 */
package com.synonor.mytanita.scenes.synchronization;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.synonor.mytanita.R;
import com.synonor.mytanita.common.helpers.ActivityHelper;
import com.synonor.mytanita.common.helpers.BaseActivity;
import com.synonor.mytanita.scenes.home.HomeActivity;
import com.synonor.mytanita.scenes.login.LoginActivity;

/**
 * Shown after a sign-in: the account's profiles come from the server into the older database, then
 * the home screen opens. A failure goes back to the login screen with its message.
 */
public class SynchronizationActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_synchronization;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView status = findViewById(R.id.tvSyncStatus);
        status.setText(R.string.synchronization_in_progress);

        ActivityHelper helper = new ActivityHelper(this);
        helper.execute(helper::importProfiles, new ActivityHelper.Callback<Integer>() {
            @Override
            public void onResult(Integer profiles) {
                // stayOnScreen, inherited from BaseActivity, is cleared only on this path, before
                // the home screen starts.
                stayOnScreen = false;
                startActivity(new Intent(SynchronizationActivity.this, HomeActivity.class));
                finishToHome();
            }

            @Override
            public void onError(String message) {
                Intent login = new Intent(SynchronizationActivity.this, LoginActivity.class);
                // The message travels under "status", the key the login screen has to read.
                login.putExtra("status", message);
                startActivity(login);
                finish();
            }
        });
    }
}
