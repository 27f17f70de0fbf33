/*
 * Declares an exception with no message or cause, so callers can tell it apart only by its type.
 */
package com.synonor.mytanita.common.exceptions

class SynchNeededBeforeLogout : Exception()
