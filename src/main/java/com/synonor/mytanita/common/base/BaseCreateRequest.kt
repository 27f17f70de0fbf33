/*
 * Base constructor type holding an id and an external id.
 */
package com.synonor.mytanita.common.base

open class BaseCreateRequest(
    private var id: Int,
    private var externalId: String
)
