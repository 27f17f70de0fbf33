/*
 * Reads the tapped view's tag as a body-part abbreviation, looks it up in StaticBodyPart, and
 * passes both the id and the raw tag to the fragment's listener field.
 */
package com.synonor.mytanita.scenes.measurementresult.fragments;

import android.view.View;

import com.synonor.mytanita.common.enums.StaticBodyPart;

/**
 * A tap on a body-part hexagon (tagged with the part's name) goes to the fragment's listener with
 * the part's id (0 for a name of no part).
 */
class PartClickListener implements View.OnClickListener {

    private final EntryBodyPartFragment fragment;

    PartClickListener(EntryBodyPartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The tag must be a String or null, because any other type makes this cast throw.
        String name = (String) view.getTag();
        StaticBodyPart part = StaticBodyPart.Companion.getBodyPartByAbbrv(name);
        // The listener is read at tap time, and when none is set the tap does nothing.
        if (fragment.listener != null) {
            fragment.listener.onBodyPartClick(part != null ? part.getId() : 0, name);
        }
    }
}
