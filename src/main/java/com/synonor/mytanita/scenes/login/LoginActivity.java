/*
 * Login screen that plays an intro animation once the first layout is done and then shows tabbed
 * login pages. Those pages report back through handleAction, which moves on to synchronization,
 * the home screen or user registration. showStatus only passes a message to showMessage.
 */
package com.synonor.mytanita.scenes.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.synonor.mytanita.R;
import com.synonor.mytanita.common.enums.Action;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.common.helpers.BaseActivity;
import com.synonor.mytanita.common.views.LockableViewPager;
import com.synonor.mytanita.scenes.home.HomeActivity;
import com.synonor.mytanita.scenes.login.adapters.LoginPagerAdapter;
import com.synonor.mytanita.scenes.login.listeners.ActionListener;
import com.synonor.mytanita.scenes.registeruser.RegisterUserActivity;
import com.synonor.mytanita.scenes.synchronization.SynchronizationActivity;

public class LoginActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, ActionListener {

    /**
     * View fields are package-private so LoginActivity_ViewBinding, in the same package, can
     * assign them.
     */
    TabLayout tabOptions;

    FrameLayout tabContainer;

    LockableViewPager vpLoginTabs;

    LinearLayout profileLayoutLogo;

    /**
     * Set once the intro starts, so later layout passes do not restart it.
     */
    private boolean introStarted = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Starts the logo at the vertical center of the content area and slides it up to its layout
     * position. Example: content 1920 px, logo 400 px, status bar 60 px gives 960 − 200 − 30 = 730
     * px of offset. The logo moves from 500 ms to 2500 ms and the tabs fade in from 3500 ms to
     * 3900 ms. Intro mode ends at 3900 ms, when the fade finishes.
     */
    private void startIntroAnimation() {
        // Needs real view heights, which are zero before layout; that is why this runs from the
        // layout listener in onCreate.
        float translationY = findViewById(android.R.id.content).getHeight() / 2.0F - profileLayoutLogo.getHeight() / 2.0F - ViewUtils.getStatusBarHeight(this) / 2.0F;
        profileLayoutLogo.setTranslationY(translationY);
        profileLayoutLogo.animate().translationY(0).setDuration(2000).setStartDelay(500);
        tabContainer.animate().alpha(1).setDuration(400).setStartDelay(3500);
        introStarted = true;

        Handler handler = new Handler();
        handler.postDelayed(() -> ViewUtils.exitIntroMode(this), 3900);
    }

    private void openHome() {
        stayOnScreen = false;
        Intent logged = new Intent(this, HomeActivity.class);
        startActivity(logged);
        finishToHome();
    }

    private void openSynchronization() {
        stayOnScreen = false;
        Intent sync = new Intent(this, SynchronizationActivity.class);
        startActivity(sync);
        finishToSync();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        vpLoginTabs.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Don't use this
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Don't use this
    }

    @Override
    public void showStatus(String status) {
        showMessage(status);
    }

    /**
     * Any result opens home, whatever the request or result code. That includes the registration
     * started in handleAction, even if it is cancelled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        openHome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // vpLoginTabs must already be bound when super.onCreate returns, or this line throws.
        vpLoginTabs.setAdapter(new LoginPagerAdapter(getSupportFragmentManager(), this));
        // The pager can't be swiped or enabled, so pages change only through tab selection in
        // onTabSelected.
        vpLoginTabs.setSwipeLocked(true);
        vpLoginTabs.setEnabled(false);

        tabOptions.setEnabled(false);
        tabOptions.addOnTabSelectedListener(this);

        // Tabs start fully transparent and appear only through the fade in startIntroAnimation.
        tabContainer.setAlpha(0);

        ViewUtils.enterIntroMode(this);

        String status = getIntent().getStringExtra("status");
        if (status != null) {
            showStatusMessage(status, true);
        }

        // Called on every layout pass; the introStarted check lets only the first one start the
        // animation.
        findViewById(android.R.id.content).addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (!introStarted) {
                startIntroAnimation();
            }
        });
    }

    @Override
    public void handleAction(final Action action) {
        switch (action) {
            case LOGIN:
                openSynchronization();
                break;
            case DASHBOARD:
                openHome();
                break;
            // Request code 6 returns through onActivityResult, which then opens home.
            case REGISTER_USER:
                Intent click = new Intent(this, RegisterUserActivity.class);
                startActivityForResult(click, 6);
                break;
        }
    }
}
