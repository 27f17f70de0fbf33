/*
 * Hosts the MTP synchronization screen: it supplies its layout and creates its presenter from the
 * activity lifecycle and app component. Its only behaviour of its own is closing with a result.
 * When the presenter calls finishWithResult, a true value becomes RESULT_OK and anything else
 * becomes RESULT_CANCELED.
 */
package com.synonor.mytanita.scenes.mtpsynchronization;

import android.os.Bundle;

import com.synonor.mytanita.R;
import com.synonor.mytanita.base.mvp.BaseMvpActivity;
import com.synonor.mytanita.di.AppComponent;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;

public class MtpSynchronizationActivity
        extends BaseMvpActivity<MtpSynchronizationView, MtpSynchronizationPresenter>
        implements MtpSynchronizationView {

    @Override
    public void finishWithResult(boolean result) {
        // setResult comes before finishScreen because Android only delivers a result that was set
        // before the activity finishes. For example, finishWithResult(false) reports
        // RESULT_CANCELED to the caller.
        setResult(result ? RESULT_OK : RESULT_CANCELED);
        finishScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds nothing to the base class setup; all screen logic is left to the presenter.
        super.onCreate(savedInstanceState);
    }

    //---------------------------------------------------------------------------
    //region LifeCycle
    //---------------------------------------------------------------------------
    @Override
    public MtpSynchronizationPresenter createPresenter(ActivityLifecycle lifecycle, AppComponent appComponent) {
        // A fresh presenter is built on each call, with the same lifecycle and component the base
        // class passes in.
        return new MtpSynchronizationPresenter(lifecycle, appComponent);
    }
    //endregion -----------------------------------------------------------------


    //---------------------------------------------------------------------------
    //region BasicActivity
    //---------------------------------------------------------------------------
    @Override
    protected int getLayoutId() {
        // The layout resource inflated for this screen.
        return R.layout.activity_mtp_synchronization;
    }
    //endregion -----------------------------------------------------------------
}
