/*
 * Wraps a Resources object so presenters can read strings by id or by resource name without
 * holding a Context.
 */
package com.synonor.mytanita.core.resources;

import android.content.res.Resources;

/**
 * The app's resources (and package, for lookups by name) as a screen hands them to its presenter.
 */
public class ResourceProvider {

    private final Resources resources;
    private final String packageName;

    public ResourceProvider(Resources resources, String packageName) {
        this.resources = resources;
        this.packageName = packageName;
    }

    public ResourceProvider(Resources resources) {
        // With no package, getIdentifier resolves only names that carry their own package, so
        // getStringByName returns plain names unchanged.
        this(resources, null);
    }

    public String getString(int id) {
        return resources.getString(id);
    }

    /**
     * The string of that name in the app's package (the name itself when there is none).
     */
    public String getStringByName(String name) {
        int id = resources.getIdentifier(name, "string", packageName);
        // getIdentifier returns 0 when nothing matches, so a missing name such as "foo" comes back
        // as "foo".
        return id != 0 ? resources.getString(id) : name;
    }
}
