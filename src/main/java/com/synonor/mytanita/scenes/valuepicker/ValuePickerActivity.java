/*
 * Builds its whole list from the extras that newIntent sets, so callers start it with that intent.
 * Each label becomes an item, marked active when its index equals the selected extra. The inner
 * adapter's rows report taps back to onValuePicked. Cancel closes without setting a result, which
 * Android delivers as RESULT_CANCELED.
 */
package com.synonor.mytanita.scenes.valuepicker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synonor.mytanita.R;
import com.synonor.mytanita.common.adapters.BaseRecyclerAdapter;
import com.synonor.mytanita.common.helpers.BaseActivity;
import com.synonor.mytanita.common.helpers.RecyclerViewUtils;
import com.synonor.mytanita.scenes.valuepicker.models.ValuePickerItem;
import com.synonor.mytanita.scenes.valuepicker.viewholders.ValuePickerVH;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one of a list of values under a title; the position picked goes back to
 * the caller as the result's "selectedValue" (RESULT_OK), the value chosen before is marked.
 */
public class ValuePickerActivity extends BaseActivity {

    /**
     * These keys are shared by newIntent and onCreate, so changing one means changing both ends.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_VALUES = "values";
    private static final String EXTRA_SELECTED = "selected";

    public static Intent newIntent(Context context, String title, String[] values, int selected) {
        Intent intent = new Intent(context, ValuePickerActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_VALUES, values);
        intent.putExtra(EXTRA_SELECTED, selected);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_value_picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tvTitle)).setText(intent.getStringExtra(EXTRA_TITLE));
        findViewById(R.id.btnCancel).setOnClickListener(view -> closeScreen());

        String[] values = intent.getStringArrayExtra(EXTRA_VALUES);
        // The default of -1 when the extra is absent matches no index, so nothing is marked.
        int selected = intent.getIntExtra(EXTRA_SELECTED, -1);
        List<ValuePickerItem> items = new ArrayList<>();
        // A missing values array gives an empty list rather than a crash.
        for (int i = 0; values != null && i < values.length; i++) {
            // Example: values ["a", "b", "c"] with selected 1 mark only "b".
            items.add(new ValuePickerItem(values[i], i == selected));
        }
        ValueAdapter adapter = new ValueAdapter();
        RecyclerViewUtils.setup(findViewById(R.id.rvValues), adapter);
        adapter.setItems(items);
    }

    void onValuePicked(int position) {
        // The result is the index into the values passed in, not the label; the caller maps it
        // back.
        setResult(RESULT_OK, new Intent().putExtra("selectedValue", position));
        closeScreen();
    }

    private class ValueAdapter extends BaseRecyclerAdapter<ValuePickerItem, ValuePickerVH> {

        @Override
        public ValuePickerVH onCreateViewHolder(ViewGroup parent, int viewType) {
            // The click listener is set once per holder at creation and reads the position only
            // when tapped.
            ValuePickerVH holder = new ValuePickerVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_value_picker, parent, false));
            holder.itemView.setOnClickListener(view -> {
                // Taps on a row being removed, whose position is NO_POSITION, are ignored.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onValuePicked(holder.getAdapterPosition());
                }
            });
            return holder;
        }
    }
}
