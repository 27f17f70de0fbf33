/*
 * Lets a form report the action it chose; by default that action goes straight to handleAction,
 * and both handleAction and showStatus do nothing unless the host overrides them.
 */
package com.synonor.mytanita.scenes.login.listeners;

import com.synonor.mytanita.common.enums.Action;

/**
 * Host of the login and profile forms: told the action a form chose and the status to show. A
 * host that does not handle the chosen action itself gets it in handleAction.
 */
public interface ActionListener {

    default void onActionSelected(Action action) {
        handleAction(action);
    }

    default void handleAction(Action action) {
    }

    default void showStatus(String status) {
    }
}
