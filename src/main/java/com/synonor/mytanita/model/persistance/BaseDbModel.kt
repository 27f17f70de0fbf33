/*
 * Shared sync fields that persisted models override: server id, identifier, synced and deleted
 * flags.
 */
package com.synonor.mytanita.model.persistance

abstract class BaseDbModel {
    abstract var serverId: Int
    abstract var identifier: String
    abstract var syncedToServer: Boolean
    abstract val deleted: Boolean
}
