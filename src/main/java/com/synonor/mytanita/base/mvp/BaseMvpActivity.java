/*
 * Ties a Mosby presenter to the activity's lifetime. onCreate builds it through createPresenter
 * with the SQLite data access from AppContainer and attaches this activity as its view. onDestroy
 * detaches and destroys it. The remaining helpers show messages and simple OK dialogs.
 */
package com.synonor.mytanita.base.mvp;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.common.helpers.AppContainer;
import com.synonor.mytanita.common.helpers.BaseActivity;
import com.synonor.mytanita.di.AppComponent;

/**
 * Base of the older MVP screens: creates the presenter over the older data access once the views
 * are bound, attaches the screen as its view and detaches it when the screen goes.
 */
public abstract class BaseMvpActivity<V extends MvpView, P extends BasePresenter<V>> extends BaseActivity implements MvpView {

    /**
     * Null until onCreate runs, so subclasses must not use it before super.onCreate.
     */
    protected P presenter;

    /**
     * Set while a detail fragment is open or shown, so that repeated taps open only one.
     */
    protected boolean fragmentOpened;
    protected boolean fragmentShown;
    protected boolean resultHandled;

    public abstract P createPresenter(ActivityLifecycle lifecycle, AppComponent appComponent);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter(AppContainer.getActivityLifecycle(), new AppComponent());
        // The cast is unchecked, so a subclass that does not implement V fails only later, when
        // the presenter calls a view method.
        presenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before it is destroyed and before super.onDestroy, so it no
        // longer reaches a view that is being torn down.
        presenter.detachView();
        presenter.destroy();
        super.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

    public void showError(String message) {
        showMessage(message, true);
    }

    public void showAlert(String message, boolean cancelable) {
        // The OK button has no listener, so tapping it only dismisses the dialog. cancelable
        // decides whether back or an outside tap closes it too.
        new AlertDialog.Builder(this).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public void showErrorDialog(String message) {
        showAlert(message, true);
    }

    public void finishScreen() {
        finish();
    }

    protected void setTabsEnabled(boolean enabled) {
    }
}
