/*
 * Pairs a nullable brief text with nullable details, both mutable.
 */
package com.raldador.ttwd.entity

data class Traffic(
    var brief: String?,
    var details: String?
)
