/*
 * Mosby base presenter holding the SQLite data access and the component object that
 * BaseMvpActivity.createPresenter hands over; both are final and shared with subclasses.
 */
package com.synonor.mytanita.base.mvp.presenter;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.synonor.mytanita.base.mvp.BasePresenter;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.di.AppComponent;

/**
 * Presenter over the older data access and the app's components; usable as is by a screen
 * without logic of its own.
 */
public class AbstractPresenter<V extends MvpView> extends MvpBasePresenter<V> implements BasePresenter<V> {

    /**
     * The ActivityLifecycle that subclasses query and write through.
     */
    protected final ActivityLifecycle dataManager;
    protected final AppComponent appComponent;

    public AbstractPresenter(ActivityLifecycle dataManager, AppComponent appComponent) {
        this.dataManager = dataManager;
        this.appComponent = appComponent;
    }
}
