package com.synonor.mytanita.di;

/**
 * What the older MVP screens hand to their presenters beside the data access; the app's
 * components themselves live in the Koin modules of this package.
 */
public final class AppComponent {
}
