/*
 * Receives on the main thread whether the presenter's single sync run finished without an
 * exception.
 */
package com.synonor.mytanita.scenes.mtpsynchronization;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * The MTP synchronisation, which only reports whether it succeeded.
 */
public interface MtpSynchronizationView extends MvpView {

    void finishWithResult(boolean result);
}
