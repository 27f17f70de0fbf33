package com.synonor.mytanita.base.mvp;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Presenter of an older MVP activity (Mosby's contract: attached to its view while the screen
 * lives).
 */
public interface BasePresenter<V extends MvpView> extends MvpPresenter<V> {
}
