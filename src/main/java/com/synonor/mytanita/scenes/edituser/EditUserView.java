/*
 * Is the edit-user screen as EditUserPresenter drives it: the loaded user, field errors as a
 * ValidationResult, a loading state, a general error message and finishing once saved.
 */
package com.synonor.mytanita.scenes.edituser;

import android.view.View;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.synonor.mytanita.common.enums.ValidationResult;
import com.synonor.mytanita.models.User;

public interface EditUserView extends MvpView {

    void showUser(User user);

    void showEmailError(ValidationResult validationResult);

    void showPasswordError(ValidationResult validationResult);

    void showLoading(boolean show);

    View getContentView();

    void showError(String message);

    void finishWithSuccess();
}
