/*
 * Lets stored objects convert back to domain types, singly or in lists.
 */
package com.synonor.mytanita.common.base

interface Persistable<DomainType> {
    fun asDomain(): DomainType
}

fun <T> List<Persistable<T>>.asDomain(): List<T> {
    return map {
        it.asDomain()
    }
}
