/*
 * Outcome of validating a field: OK, or the rule that failed.
 */
package com.synonor.mytanita.common.enums;

public enum ValidationResult {
  OK,
  REQUIRED,
  FORMAT,
  LENGTH_HIGH,
  LENGTH_LOW,
  RANGE_HIGH,
  RANGE_LOW,
  NO_MATCH
}
