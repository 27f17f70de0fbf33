/*
 * The create, read, update and delete operations as constants.
 */
package com.synonor.mytanita.common.enums;

public enum CrudAction {
  CREATE,
  READ,
  UPDATE,
  DELETE
}
