/*
 * Fragment base that inflates the subclass's layout, binds annotated views with ButterKnife and
 * releases that binding when the view is destroyed.
 */
package com.synonor.mytanita.common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the older fragments: inflates the layout of getLayoutId and binds its views through
 * the fragment's ButterKnife binding until the view goes.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a second onDestroyView, or one with no binding, does nothing.
            unbinder = null;
        }
        super.onDestroyView();
    }
}
