package com.synonor.mytanita.model.domain

/**
 * Holds only the id of the record to delete.
 */
data class DeleteRequest(val id: Int)
