package com.raldador.ttwd.entity

/**
 * One place of a weather reply (WeatherNewBean): its location with the weather now, or its daily
 * forecast, today first.
 */
data class Result(
    var location: Location?,
    var now: Now?,
    var daily: List<Daily>?
)

data class Location(
    var name: String?
)

data class Now(
    var temperature: String?
)

data class Daily(
    var text_day: String?,
    var code_day: String?,
    var high: String?,
    var low: String?,
    var wind_direction: String?,
    var wind_scale: String?,
    var humidity: String?
)
