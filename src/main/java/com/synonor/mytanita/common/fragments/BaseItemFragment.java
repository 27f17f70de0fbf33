/*
 * Argument-driven fragment base: subclasses store an item with putArguments, rebuild it with
 * loadItem and show it with bindItem. bindItem runs after the ButterKnife views are bound.
 */
package com.synonor.mytanita.common.fragments;

import android.os.Bundle;
import android.view.View;

import com.synonor.mytanita.base.interfaces.ItemClickListener2;

/**
 * A fragment showing one item: the item goes into the arguments (putArguments), is read back from
 * them (loadItem) and is bound once the views exist; nothing is bound when it cannot be read.
 */
public abstract class BaseItemFragment<T> extends BaseFragment {

    /**
     * Raw-typed and null until set, so subclasses must check it before reporting a value.
     */
    protected ItemClickListener2 onValueSelectedListener;

    public abstract void putArguments(T item);

    public abstract T loadItem(Bundle data);

    protected abstract void bindItem(T item);

    public void setOnValueSelectedListener(ItemClickListener2 listener) {
        this.onValueSelectedListener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle data = getArguments();
        T item = data != null ? loadItem(data) : null;
        if (item != null) {
            bindItem(item);
        }
    }
}
