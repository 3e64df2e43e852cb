package com.raldador.ttwd.entity

/** 倒数本: a row of the book table. */
class CountDownBookBean {
    var id: Int? = null
    var name: String? = null
    var background: Int? = null
    var icon: Int? = null
}

/** 倒数日: a row of the countDownDay table, in the book bid. */
class CountDownDayBean {
    var id: Int? = null
    var bid: Int? = null
    var name: String? = null
    var background: Int? = null
    var icon: Int? = null
    var date: String? = null
}
