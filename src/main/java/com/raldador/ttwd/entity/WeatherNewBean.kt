/*
 * Wraps a nullable list of Result entries; null means no results.
 */
package com.raldador.ttwd.entity

data class WeatherNewBean(
    var results: List<Result>?
)
