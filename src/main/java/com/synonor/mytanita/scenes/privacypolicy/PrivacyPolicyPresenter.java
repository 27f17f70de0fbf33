/*
 * Contract of the policy screen: loadPolicy fills the view with the text, and onAccept records
 * acceptance for one sharing type.
 */
package com.synonor.mytanita.scenes.privacypolicy;

import com.synonor.mytanita.base.mvp.BasePresenter;

public interface PrivacyPolicyPresenter extends BasePresenter<PrivacyPolicyView> {

    void loadPolicy();

    /**
     * The user accepts the policy for this kind of data sharing (the screen's "type" extra).
     */
    void onAccept(int type);
}
