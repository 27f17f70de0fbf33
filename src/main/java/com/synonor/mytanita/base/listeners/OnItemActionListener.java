/*
 * BaseViewHolder stores this through setListener so that row subclasses can report chosen actions.
 */
package com.synonor.mytanita.base.listeners;

import com.synonor.mytanita.common.enums.CrudAction;

/**
 * Told which action was chosen on the item at a list position.
 */
public interface OnItemActionListener {
    void onItemAction(int position, CrudAction action);
}
