/*
 * Receives the help pages in position order; the list is empty when no title exists.
 */
package com.synonor.mytanita.scenes.newmeasurement.help;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.synonor.mytanita.scenes.newmeasurement.models.HelpPage;

import java.util.List;

/**
 * The help pages of a scale.
 */
public interface HelpView extends MvpView {

    void showHelpPages(List<HelpPage> helpPages);
}
