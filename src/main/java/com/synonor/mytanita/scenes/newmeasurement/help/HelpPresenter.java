/*
 * Checks string resources for titles numbered 0, 1, 2 and so on, and stops at the first one
 * missing, so a scale's pages must be numbered without gaps. The list is then sent to the attached
 * view.
 */
package com.synonor.mytanita.scenes.newmeasurement.help;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.synonor.mytanita.common.enums.StaticDevice;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.scenes.newmeasurement.models.HelpPage;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * The help pages of a scale's kind: one page per title the app's texts hold for it, in order.
 */
public class HelpPresenter extends MvpBasePresenter<HelpView> {

    public void loadHelpPages(StaticDevice device) {
        Context context = KoinJavaComponent.get(Context.class);
        String kind = device.getDeviceType().getNameKey();
        List<HelpPage> pages = new ArrayList<>();
        // The loop ends only at the first missing title. If title 0 is missing, the list is empty.
        for (int i = 0; ; i++) {
            HelpPage page = new HelpPage(i, kind);
            if (ViewUtils.getStringResourceId(context, page.getTitle()) == 0) {
                break;
            }
            pages.add(page);
        }
        ifViewAttached(view -> view.showHelpPages(pages));
    }
}
