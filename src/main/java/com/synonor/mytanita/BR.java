/*
 * Fixed integer ids that name the bindable variables referenced from layouts.
 */
package com.synonor.mytanita;

public class BR {
  public static final int _all = 0;

  public static final int targetViewModel = 1;

  public static final int viewModel = 2;

  public static final int viewModelSecondary = 3;
}
