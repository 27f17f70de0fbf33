/*
 * Gives a RecyclerView a vertical LinearLayoutManager and an adapter, optionally with a divider
 * drawable. The other names only lead to setup.
 */
package com.synonor.mytanita.common.helpers;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts an adapter on a list laid out vertically, under the names the older screens call.
 */
public final class RecyclerViewUtils {

    private RecyclerViewUtils() {
    }

    public static void setup(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        // A new layout manager is set on each call, so calling again replaces the old one and its
        // scroll state.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
    }

    public static void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        setup(recyclerView, adapter);
    }

    public static void attachAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        setup(recyclerView, adapter);
    }

    /**
     * As setup, with the drawable as the divider between rows.
     */
    public static void setupWithDivider(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int dividerRes) {
        setup(recyclerView, adapter);
        DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), dividerRes));
        // Each call adds one more decoration, so calling this twice on the same list draws two
        // dividers.
        recyclerView.addItemDecoration(divider);
    }
}
