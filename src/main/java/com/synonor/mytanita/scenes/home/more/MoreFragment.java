/*
 * Builds the More screen as a vertical list with one row per MenuItem constant, each followed by a
 * separator. Every row carries its constant as a tag, so a single click handler reads the tag and
 * builds any extras that entry needs. It then calls the constant's open, which starts the target
 * activity from the host activity. FEEDBACK is the only entry started for a result.
 */
package com.synonor.mytanita.scenes.home.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.synonor.mytanita.R;
import com.synonor.mytanita.common.fragments.BaseFragment;
import com.synonor.mytanita.common.views.MoreMenuItem;
import com.synonor.mytanita.common.views.SeparatorView;
import com.synonor.mytanita.scenes.home.more.items.AppTourActivity;
import com.synonor.mytanita.scenes.home.more.items.PrivacyPolicyActivity;
import com.synonor.mytanita.scenes.home.more.items.WebViewActivity;
import com.synonor.mytanita.scenes.home.more.items.devices.DevicesActivity;
import com.synonor.mytanita.scenes.home.more.items.feedback.FeedbackActivity;

public class MoreFragment extends BaseFragment implements View.OnClickListener {

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    LinearLayout llMenuContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more;
    }

    /**
     * Each constant holds its title, subtitle and icon resources, the activity to start and a
     * request code. The four-argument constructor sets the code to -1, which means the activity
     * starts without a result.
     */
    public enum MenuItem {
        DEVICES(R.string.tab_more_device, R.string.tab_more_device_info, R.drawable.tab_more_device, DevicesActivity.class),
        APP_TOUR(R.string.tab_more_app_tour, R.string.tab_more_app_tour_info, R.drawable.tab_more_app_tour, AppTourActivity.class),
        DESCRIPTION_TOUR(R.string.tab_more_description_tour, R.string.tab_more_description_tour_info, R.drawable.tab_more_description_tour, AppTourActivity.class),
        FEEDBACK(R.string.tab_more_feedback, R.string.tab_more_feedback_info, R.drawable.tab_more_feedback, FeedbackActivity.class, 8),
        WEB_SHOP(R.string.tab_more_webshop, R.string.tab_more_webshop_info, R.drawable.tab_more_webshop, WebViewActivity.class),
        /**
         * WEB_SHOP and FAQ open the same activity and differ only in the title and url extras
         * built in onClick.
         */
        FAQ(R.string.tab_more_faq, R.string.tab_more_faq_info, R.drawable.tab_more_faq, WebViewActivity.class),
        PRIVACY_POLICY(R.string.tab_more_privacy_policy, R.string.tab_more_privacy_policy_info, R.drawable.tab_more_privacy_policy, PrivacyPolicyActivity.class);

        private int titleRes;
        private int subtitleRes;
        private int iconRes;
        private Class activityClass;
        private int requestCode;

        MenuItem(int titleRes, int subtitleRes, int iconRes, Class activityClass) {
            this(titleRes, subtitleRes, iconRes, activityClass, -1);
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getSubtitleRes() {
            return subtitleRes;
        }

        public int getTitleRes() {
            return titleRes;
        }

        MenuItem(int titleRes, int subtitleRes, int iconRes, Class activityClass, int requestCode) {
            this.titleRes = titleRes;
            this.subtitleRes = subtitleRes;
            this.iconRes = iconRes;
            this.activityClass = activityClass;
            this.requestCode = requestCode;
        }

        /**
         * Extras are copied only when they are given. A request code above -1 selects
         * startActivityForResult, so FEEDBACK starts with code 8 and the others start normally.
         */
        public void open(final Activity activity, final Bundle parameters) {
            Intent intent = new Intent(activity, activityClass);
            if (parameters != null) {
                intent.putExtras(parameters);
            }
            // The activity is started from the host activity, so a result for FEEDBACK's code 8
            // arrives in the activity's onActivityResult, not the fragment's.
            if (requestCode > -1) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }

        }
    }

    /**
     * Rows follow enum declaration order, so reordering the constants reorders the screen; a
     * separator also follows the last row.
     */
    private void addMenuItems() {
        final Context context = getContext();
        final int separatorColor = ContextCompat.getColor(context, R.color.list_separator_color);
        for (MenuItem menuItem : MenuItem.values()) {
            MoreMenuItem item = new MoreMenuItem(context, menuItem);
            item.setTag(menuItem);
            item.setOnClickListener(this);
            llMenuContainer.addView(item);
            llMenuContainer.addView(new SeparatorView(context, separatorColor));
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addMenuItems();
    }

    @Override
    public void onClick(View v) {
        // The tag set in addMenuItems identifies which entry was clicked.
        final MenuItem menuItem = (MenuItem) v.getTag();
        Bundle parameters = null;
        switch (menuItem) {
            case WEB_SHOP:
                parameters = new Bundle();
                parameters.putString("title", getString(R.string.tab_more_webshop));
                parameters.putString("url", getString(R.string.webshop_url));
                break;
            case FAQ:
                parameters = new Bundle();
                parameters.putString("title", getString(R.string.tab_more_faq));
                parameters.putString("url", getString(R.string.faq_url));
                break;
            case DESCRIPTION_TOUR:
                parameters = new Bundle();
                // DESCRIPTION_TOUR and APP_TOUR open the same activity and differ only in this
                // type extra, 1 versus 0.
                parameters.putInt("type", 1);
                break;
            case APP_TOUR:
                parameters = new Bundle();
                parameters.putInt("type", 0);
                break;
        }
        menuItem.open(getActivity(), parameters);
    }
}
