/*
 * Callback pairing a device row's list position with the CrudAction chosen for it.
 */
package com.synonor.mytanita.base.listeners;

import com.synonor.mytanita.common.enums.CrudAction;

/**
 * Told which action was chosen on the device at a list position.
 */
public interface DeviceActionListener {
    void notifyAction(int position, CrudAction action);
}
