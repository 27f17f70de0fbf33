/*
 * Spreads a Mosby presenter over the fragment's two lifetimes. It is created once in onCreate,
 * attached in onViewCreated and detached in onDestroyView, so it outlives view recreation, and it
 * is destroyed in onDestroy.
 */
package com.synonor.mytanita.base.mvp;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.synonor.mytanita.common.fragments.BaseFragment;

/**
 * Base of the older MVP fragments: the presenter of createPresenter lives with the fragment and
 * has the fragment as its view while the fragment's view exists.
 */
public abstract class MvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseFragment implements MvpView {

    protected P presenter;

    /**
     * Set while an operation runs, so that taps are ignored meanwhile.
     */
    protected boolean isBusy;

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView((V) this);
    }

    @Override
    public void onDestroyView() {
        // Detached before super.onDestroyView unbinds the ButterKnife views, so the presenter
        // stops reaching the view first.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    public void showMessage(String message) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while it is attached.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
