package com.raldador.ttwd.entity

/**
 * 天气实况
 */
data class WeatherBean(
    var count: String?,
    var info: String?,
    var infocode: String?,
    var lives: List<Live>?,
    var status: String?
)
