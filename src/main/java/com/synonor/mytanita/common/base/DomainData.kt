/*
 * Lets domain objects convert to database types, singly or in lists.
 */
package com.synonor.mytanita.common.base

interface DomainData<DatabaseType> {
    fun asDatabase(): DatabaseType
}

fun <T> List<DomainData<T>>.asDatabase(): List<T> {
    return map {
        it.asDatabase()
    }
}
