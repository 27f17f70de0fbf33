/*
 * init must run first: it loads the first stored User, and without one updateAccount only reports
 * an error. updateAccount checks the e-mail format and the password match on the calling thread,
 * then runs the server updates through activityHelper.execute. Each new value is stored locally
 * only after its server call returns. The callback then hides the loading state and finishes, or
 * shows the error message.
 */
package com.synonor.mytanita.scenes.edituser;

import com.synonor.mytanita.base.mvp.presenter.AbstractPresenter;
import com.synonor.mytanita.common.enums.ValidationFormat;
import com.synonor.mytanita.common.enums.ValidationResult;
import com.synonor.mytanita.common.helpers.ActivityHelper;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.di.AppComponent;
import com.synonor.mytanita.models.User;

import java.util.List;

/**
 * Edits the signed-in account: a new e-mail and a new password (with its confirmation) go to the
 * server, and the older database keeps them.
 */
public class EditUserPresenter extends AbstractPresenter<EditUserView> {

    private final ActivityHelper activityHelper;
    private User user;

    public EditUserPresenter(ActivityLifecycle dataManager, ActivityHelper activityHelper) {
        super(dataManager, new AppComponent());
        this.activityHelper = activityHelper;
    }

    public void init() {
        List<User> users = dataManager.findAll(User.class);
        // The first row, or null when the table is empty.
        user = users.isEmpty() ? null : users.get(0);
        if (user != null) {
            ifViewAttached(view -> view.showUser(user));
        }
    }

    /**
     * An empty password keeps the old one.
     */
    public void updateAccount(String email, String password, String confirmPassword) {
        if (!email.matches(ValidationFormat.EMAIL.getRegex())) {
            ifViewAttached(view -> view.showEmailError(ValidationResult.FORMAT));
            return;
        }
        // Two empty fields match, so they pass and leave the password unchanged.
        if (!password.equals(confirmPassword)) {
            ifViewAttached(view -> view.showPasswordError(ValidationResult.NO_MATCH));
            return;
        }
        if (user == null) {
            ifViewAttached(view -> view.showError(activityHelper.getErrorMessage(new IllegalStateException())));
            return;
        }
        // An unchanged e-mail skips its server call; with that and an empty password, execute
        // still runs and the screen finishes with success.
        boolean newEmail = !email.equals(user.getEmail());
        boolean newPassword = !password.isEmpty();
        ifViewAttached(view -> view.showLoading(true));
        activityHelper.execute(() -> {
            if (newEmail) {
                activityHelper.updateEmail(email);
                user.setEmail(email);
                dataManager.update(user);
            }
            if (newPassword) {
                // The stored password is read as the current one before setPassword replaces it.
                activityHelper.updatePassword(user.getPassword(), password, confirmPassword);
                user.setPassword(password);
                dataManager.update(user);
            }
            return user;
        }, new ActivityHelper.Callback<User>() {
            @Override
            public void onResult(User result) {
                ifViewAttached(view -> {
                    view.showLoading(false);
                    view.finishWithSuccess();
                });
            }

            @Override
            public void onError(String message) {
                ifViewAttached(view -> view.showError(message));
            }
        });
    }
}
