/*
 * Holds the life-suggestion part of a weather reply as Gson fills it; each Suggestion groups one
 * day's indexes, most of them a Brief.
 */
package com.raldador.ttwd.entity

/** 生活指数 of one place (WeatherLifeBean): a day's suggestions, today first. */
data class ResultXXX(
    var suggestion: List<Suggestion>?
)

/**
 * Property names stay in the reply's snake_case, since Gson matches fields by their names.
 */
data class Suggestion(
    var ac: Brief?,
    var air_pollution: Brief?,
    var airing: Brief?,
    var allergy: Brief?,
    var beer: Brief?,
    var boating: Brief?,
    var car_washing: Brief?,
    var comfort: Brief?,
    var fishing: Brief?,
    var flu: Brief?,
    var kiteflying: Brief?,
    var road_condition: Brief?,
    var shopping: Brief?,
    var sport: Brief?,
    var sunscreen: Brief?,
    var traffic: Traffic?,
    var umbrella: Umbrella?,
    var uv: Uv?
)

data class Brief(
    var brief: String?,
    var details: String?
)
