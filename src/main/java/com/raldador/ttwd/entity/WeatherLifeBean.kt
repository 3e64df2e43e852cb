package com.raldador.ttwd.entity

/**
 * 生活指数
 */
data class WeatherLifeBean(
    var results: List<ResultXXX>?
)
