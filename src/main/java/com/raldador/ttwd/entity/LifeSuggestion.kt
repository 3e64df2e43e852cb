package com.raldador.ttwd.entity

/** 生活指数 card: its icon, title, the day's brief and whether it is ticked in the life settings. */
class LifeSuggestion {
    var imgRes: Int = 0
    var title: String? = null
    var desc: String? = null
    var isSelect: Boolean = false
}
