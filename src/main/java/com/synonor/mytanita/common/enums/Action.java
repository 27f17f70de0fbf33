/*
 * Navigation targets passed to an ActionListener's onActionSelected.
 */
package com.synonor.mytanita.common.enums;

public enum Action {
  LOGIN, DASHBOARD, REGISTER_USER
}
