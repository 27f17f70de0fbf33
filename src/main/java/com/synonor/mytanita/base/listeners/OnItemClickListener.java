/*
 * Callback that hands back the tapped item itself instead of its position.
 */
package com.synonor.mytanita.base.listeners;

/**
 * Told which item was tapped.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T item);
}
