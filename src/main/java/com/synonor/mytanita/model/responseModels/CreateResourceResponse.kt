/*
 * Both fields start as 0 and an empty string until set from the reply.
 */
package com.synonor.mytanita.model.responseModels

/**
 * One created resource in a create reply: the server id and the client's externalId it was sent
 * with. Open, since the measurement replies extend it with their nested resources.
 */
open class CreateResourceResponse {
    var id: Int = 0
    var externalId: String = ""
}
