/*
 * Adapts View.OnClickListener to one Listener shared by many views. Each instance carries the
 * source id it was built with and passes it, with the clicked view, to _internalCallbackOnClick,
 * so the Listener can tell which view fired.
 */
package com.synonor.mytanita.generated.callback;

/**
 * Click listener the *BindingImpl classes install on their clickable views; it forwards the click
 * with the source id of the bound expression to the binding.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
