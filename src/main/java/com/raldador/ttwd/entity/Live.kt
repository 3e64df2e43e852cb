package com.raldador.ttwd.entity

/** 天气实况 of one city (WeatherBean); no field of it is read. */
class Live
