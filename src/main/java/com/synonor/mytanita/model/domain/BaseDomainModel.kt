/*
 * Abstract base that makes subclasses expose a nullable external id and an integer server id.
 */
package com.synonor.mytanita.model.domain

abstract class BaseDomainModel {
    abstract val externalId: String?
    abstract val serverId: Int
}
