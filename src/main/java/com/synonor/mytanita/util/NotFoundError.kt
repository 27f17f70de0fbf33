package com.synonor.mytanita.util

/**
 * Raised for HTTP 404 by the default resolver.
 */
class NotFoundError : Exception()
