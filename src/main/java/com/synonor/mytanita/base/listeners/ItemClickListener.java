/*
 * Position-based row callback: implementers must handle taps, while long presses do nothing unless
 * overridden.
 */
package com.synonor.mytanita.base.listeners;

import android.view.View;

/**
 * Told of taps on the rows of an older list, with the row's position.
 */
public interface ItemClickListener {

    void onItemClick(View view, int position);

    default void onItemLongClick(View view, int position) {
    }
}
