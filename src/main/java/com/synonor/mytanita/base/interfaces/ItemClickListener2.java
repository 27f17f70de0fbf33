/*
 * BaseItemFragment holds this raw-typed to report picked values.
 */
package com.synonor.mytanita.base.interfaces;

/**
 * Told the value picked in an item fragment.
 */
public interface ItemClickListener2<T> {
    void onValueSelected(T value);
}
