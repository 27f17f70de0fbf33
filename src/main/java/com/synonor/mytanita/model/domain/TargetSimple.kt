/*
 * Pairs a nullable, reassignable id with an optional indicator id.
 */
package com.synonor.mytanita.model.domain

data class TargetSimple(var id: Int?, val indicatorId: Int?)
