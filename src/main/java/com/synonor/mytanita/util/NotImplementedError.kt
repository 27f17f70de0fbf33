package com.synonor.mytanita.util

/**
 * Raised for HTTP 501. Named like Kotlin's own NotImplementedError, so callers name it fully
 * qualified or import it explicitly.
 */
class NotImplementedError : Exception()
