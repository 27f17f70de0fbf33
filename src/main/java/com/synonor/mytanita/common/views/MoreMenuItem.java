/*
 * Builds one row of the More menu in code. It sizes itself, inflates its layout into itself, binds
 * the icon and text fields through ButterKnife, then fills them from a MoreFragment.MenuItem's
 * icon, title and subtitle resources. Binding is released when the view leaves the window.
 */
package com.synonor.mytanita.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.synonor.mytanita.R;
import com.synonor.mytanita.scenes.home.more.MoreFragment;

@SuppressLint("ViewConstructor")
public class MoreMenuItem extends LinearLayout {
    private Unbinder unbinder;

    ImageView ivIcon;

    TextView tvTitle;

    TextView tvSubtitle;

    public MoreMenuItem(Context context, MoreFragment.MenuItem item) {
        super(context);
        initView(context);
        bindItem(item);
    }

    private void initView(Context context) {
        // Zero height with weight 1 lets each row take an equal share of a vertical LinearLayout
        // parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;
        setLayoutParams(params);
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.default_padding);
        setPadding(padding, 0, padding, 0);
        setOrientation(HORIZONTAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_more_menu_item, this, true);
        // Must run after inflation, since binding looks up the inflated children, and bindItem
        // relies on the fields it sets.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a second detach skips unbind, which throws once the bindings are
            // gone; after detach the fields stay null.
            unbinder = null;
        }
        super.onDetachedFromWindow();
    }

    private void bindItem(MoreFragment.MenuItem item) {
        ivIcon.setImageResource(item.getIconRes());
        tvTitle.setText(item.getTitleRes());
        tvSubtitle.setText(item.getSubtitleRes());
    }
}
