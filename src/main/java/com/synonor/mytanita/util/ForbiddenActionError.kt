/*
 * Represents an HTTP 403 response; shown as the forbidden-action message.
 */
package com.synonor.mytanita.util

class ForbiddenActionError : Exception()
